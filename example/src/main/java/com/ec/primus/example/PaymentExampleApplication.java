/*
 * Boots a Spring Boot application with the payment Feign clients enabled and passes the channel
 * and merchant clients to a CommandLineRunner bean, which Spring Boot calls once after the context
 * has started. The runner makes its calls in order: the channel listing goes out first, and if
 * that call throws, no merchant is created.
 */
package com.ec.primus.example;

import com.ec.primus.component.model.payment.vo.merchant.MerchantCreateReqVO;
import com.ec.primus.component.sdk.payment.annotation.EnablePaymentFeignClient;
import com.ec.primus.component.sdk.payment.feign.MerchantFeignClient;
import com.ec.primus.component.sdk.payment.feign.PaymentChannelFeignClient;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Lists the payment channels and creates a merchant named by the first argument.
 */
@SpringBootApplication
@EnablePaymentFeignClient
public class PaymentExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(PaymentExampleApplication.class, args);
    }

    @Bean
    CommandLineRunner run(PaymentChannelFeignClient paymentChannelFeignClient, MerchantFeignClient merchantFeignClient) {
        return args -> {
            System.out.println("Payment channels: " + paymentChannelFeignClient.listSupportedPaymentChannels());
            MerchantCreateReqVO reqVO = new MerchantCreateReqVO();
            // Needs at least one command-line argument; with none, args[0] throws after the
            // channels have been printed.
            reqVO.setName(args[0]);
            System.out.println("Merchant created: " + merchantFeignClient.create(reqVO));
        };
    }
}
