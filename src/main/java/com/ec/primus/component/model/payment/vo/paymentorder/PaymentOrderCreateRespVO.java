/*
 * Id and status of a newly created payment order.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderCreateRespVO {
    private Long paymentOrderId;
    private String status;
}
