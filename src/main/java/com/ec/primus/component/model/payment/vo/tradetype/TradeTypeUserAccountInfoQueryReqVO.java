/*
 * Query key for a user's paid amount: merchant, trade type and user.
 */
package com.ec.primus.component.model.payment.vo.tradetype;

import lombok.Data;

@Data
public class TradeTypeUserAccountInfoQueryReqVO {
    private Long merchantId;
    private String tradeType;
    private String userId;
}
