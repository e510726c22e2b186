/*
 * Id and status given to a refund at the moment it is requested.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderRefundRespVO {
    private Long refundId;
    private String status;
}
