/*
 * Request body that names by id the merchant to look up.
 */
package com.ec.primus.component.model.payment.vo.merchant;

import lombok.Data;

@Data
public class MerchantGetReqVO {
    private Long id;
}
