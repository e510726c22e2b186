/*
 * Feign client for the payment service's channel listing, targeting the service named by
 * primus.component.service.payment, with DegradedPaymentChannelFeignClient as its throwing
 * fallback.
 */
package com.ec.primus.component.sdk.payment.feign;

import com.ec.primus.component.model.payment.vo.PaymentChannelVO;
import com.ec.primus.component.sdk.payment.degraded.DegradedPaymentChannelFeignClient;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The only call sends a POST with no request body, since the method takes no parameters.
 */
@FeignClient(qualifier = "paymentChannelFeignClient", contextId = "paymentChannelFeignClient", name = "${primus.component.service.payment}", fallback = DegradedPaymentChannelFeignClient.class)
public interface PaymentChannelFeignClient {

    /**
     * 查询支持的支付渠道
     */
    @PostMapping(value = "soa/paymentChannelApi/listSupportedPaymentChannels")
    List<PaymentChannelVO> listSupportedPaymentChannels();
}
