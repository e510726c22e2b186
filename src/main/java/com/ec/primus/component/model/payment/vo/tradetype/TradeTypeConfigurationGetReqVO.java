/*
 * Key of one configuration: a merchant id together with a trade type code.
 */
package com.ec.primus.component.model.payment.vo.tradetype;

import lombok.Data;

@Data
public class TradeTypeConfigurationGetReqVO {
    private Long merchantId;
    private String tradeType;
}
