/*
 * Lombok data holder for one page of items in list, with a total count alongside.
 */
package com.ec.primus.commons.vo;

import java.util.List;

import lombok.Data;

@Data
public class PageResultVO<T> {
    private Long total;
    private List<T> list;
}
