/*
 * Trade type code and name, tied to its channel through paymentChannelCode.
 */
package com.ec.primus.component.model.payment.vo;

import lombok.Data;

@Data
public class TradeTypeVO {
    private String code;
    private String name;
    private String paymentChannelCode;
}
