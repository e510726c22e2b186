/*
 * Feign client for the payment-order endpoints of the payment service. Each call is a POST to a
 * fixed path under soa/paymentOrderApi with the request object as body. The calls cover single and
 * paged lookup, create, payment status check, refund and refund status check, close, and
 * forwarding of payment and refund notifications. Because the paths are literal strings, renaming
 * a method here does not change the endpoint it calls; only the PostMapping value does. The
 * fallback, DegradedPaymentOrderFeignClient, throws on every method.
 */
package com.ec.primus.component.sdk.payment.feign;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentNotifyReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderCloseReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderCreateReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderCreateRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderFindAllReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderGetReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundStatusCheckReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundStatusCheckRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentStatusCheckReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentStatusCheckRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.RefundNotifyReqVO;
import com.ec.primus.component.sdk.payment.degraded.DegradedPaymentOrderFeignClient;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Shares the service name with the other payment clients, so the distinct contextId keeps their
 * Feign contexts and bean definitions apart. The three void methods ignore any response body, so
 * for close and the notification handlers success shows only as a call that returns without an
 * exception.
 */
@FeignClient(qualifier = "paymentOrderFeignClient", contextId = "paymentOrderFeignClient", name = "${primus.component.service.payment}", fallback = DegradedPaymentOrderFeignClient.class)
public interface PaymentOrderFeignClient {

    /**
     * 查询支付单详情
     */
    @PostMapping(value = "soa/paymentOrderApi/findPaymentOrder")
    PaymentOrderVO findPaymentOrder(@RequestBody PaymentOrderGetReqVO reqVO);

    /**
     * 查询支付单列表
     */
    @PostMapping(value = "soa/paymentOrderApi/findPaymentOrders")
    PageResultVO<PaymentOrderVO> findPaymentOrders(@RequestBody PaymentOrderFindAllReqVO paymentOrderFindAllVO);

    /**
     * 创建支付单
     */
    @PostMapping(value = "soa/paymentOrderApi/create")
    PaymentOrderCreateRespVO create(@RequestBody PaymentOrderCreateReqVO paymentOrderCreateReqVO);

    /**
     * 查询支付状态
     */
    @PostMapping(value = "soa/paymentOrderApi/checkPaymentStatus")
    PaymentStatusCheckRespVO checkPaymentStatus(@RequestBody PaymentStatusCheckReqVO reqVO);

    /**
     * 发起退款
     */
    @PostMapping(value = "soa/paymentOrderApi/refund")
    PaymentOrderRefundRespVO refund(@RequestBody PaymentOrderRefundReqVO paymentOrderRefundReqVO);

    /**
     * 查询退款状态
     */
    @PostMapping(value = "soa/paymentOrderApi/checkRefundStatus")
    PaymentOrderRefundStatusCheckRespVO checkRefundStatus(@RequestBody PaymentOrderRefundStatusCheckReqVO reqVO);

    /**
     * 关闭支付单
     */
    @PostMapping(value = "soa/paymentOrderApi/close")
    void close(@RequestBody PaymentOrderCloseReqVO paymentOrderCloseVO);

    /**
     * 处理支付回调通知
     */
    @PostMapping(value = "soa/paymentOrderApi/handlePaymentNotify")
    void handlePaymentNotify(@RequestBody PaymentNotifyReqVO reqVO);

    /**
     * 处理退款回调通知
     */
    @PostMapping(value = "soa/paymentOrderApi/handleRefundNotify")
    void handleRefundNotify(@RequestBody RefundNotifyReqVO reqVO);
}
