/*
 * Paging request for merchants; the tests count pageNo from 1.
 */
package com.ec.primus.component.model.payment.vo.merchant;

import lombok.Data;

@Data
public class MerchantFindAllReqVO {
    private Integer pageNo;
    private Integer pageSize;
}
