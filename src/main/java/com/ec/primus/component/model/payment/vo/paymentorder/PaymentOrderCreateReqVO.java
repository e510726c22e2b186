/*
 * New payment order: merchant id, outTradeNo, trade type code, amount and user id.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderCreateReqVO {
    private Long merchantId;
    private String outTradeNo;
    private String tradeType;
    private Long amount;
    private String userId;
}
