/*
 * Registers the payment Feign clients and their fallback beans only when some bean in the
 * application context carries EnablePaymentFeignClient; otherwise none of them exist.
 */
package com.ec.primus.component.sdk.payment.config;

import com.ec.primus.component.sdk.payment.annotation.EnablePaymentFeignClient;

import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The condition sees only beans already registered when this configuration is evaluated, so the
 * annotated bean must be defined by then.
 */
@ConditionalOnBean(annotation = EnablePaymentFeignClient.class)
@Configuration
@EnableFeignClients(value = "com.ec.primus.component.sdk.payment.feign")
@ComponentScan(basePackages = "com.ec.primus.component.sdk.payment.degraded")
public class PaymentAutoConfiguration {
}
