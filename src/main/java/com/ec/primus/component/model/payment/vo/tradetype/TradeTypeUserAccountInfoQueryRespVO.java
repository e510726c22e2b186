/*
 * A user's paidAmount for one trade type; the tests expect paid orders less successful refunds.
 */
package com.ec.primus.component.model.payment.vo.tradetype;

import lombok.Data;

@Data
public class TradeTypeUserAccountInfoQueryRespVO {
    private String userId;
    private String tradeType;
    private Long paidAmount;
}
