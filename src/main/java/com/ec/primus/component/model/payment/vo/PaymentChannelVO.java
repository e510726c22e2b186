/*
 * Lombok data holder pairing a payment channel's code with its name.
 */
package com.ec.primus.component.model.payment.vo;

import lombok.Data;

@Data
public class PaymentChannelVO {
    private String code;
    private String name;
}
