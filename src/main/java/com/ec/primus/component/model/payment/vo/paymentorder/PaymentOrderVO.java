/*
 * Full payment order: refundedAmount is the part of amount already refunded, and status is a state
 * such as WAIT_PAY or PAID.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderVO {
    private Long id;
    private Long merchantId;
    private String outTradeNo;
    private String tradeType;
    private Long amount;
    private Long refundedAmount;
    private String userId;
    private String status;
}
