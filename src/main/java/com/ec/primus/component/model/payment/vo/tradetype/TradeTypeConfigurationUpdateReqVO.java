/*
 * Sets whether one trade type code is enabled for one merchant.
 */
package com.ec.primus.component.model.payment.vo.tradetype;

import lombok.Data;

@Data
public class TradeTypeConfigurationUpdateReqVO {
    private Long merchantId;
    private String tradeType;
    private Boolean enabled;
}
