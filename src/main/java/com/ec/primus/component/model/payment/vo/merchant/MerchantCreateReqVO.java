/*
 * Request body for creating a merchant, carrying only the new merchant's name.
 */
package com.ec.primus.component.model.payment.vo.merchant;

import lombok.Data;

@Data
public class MerchantCreateReqVO {
    private String name;
}
