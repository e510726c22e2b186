/*
 * Paging request over one merchant's payment orders, with pageNo counted from 1.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderFindAllReqVO {
    private Long merchantId;
    private Integer pageNo;
    private Integer pageSize;
}
