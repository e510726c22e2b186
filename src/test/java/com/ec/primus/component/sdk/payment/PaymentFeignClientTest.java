/*
 * Exercises the payment Feign clients end to end. Before the test context starts, paymentService
 * boots PaymentServiceApplication in the same JVM on a free port. It then publishes that server's
 * URL to Spring Cloud's simple discovery client under payment-service, which is the service name
 * the clients get through primus.component.service.payment. Tests that touch data each create a
 * fresh merchant, so they share the service's in-memory state without depending on one another,
 * except that the merchant paging test expects its merchant to be the newest. Helpers at the end
 * build request objects from name and value pairs and wrap the recurring client calls.
 */
package com.ec.primus.component.sdk.payment;

import com.ec.primus.component.model.base.exception.MethodNotSupportException;
import com.ec.primus.component.model.payment.vo.merchant.*;
import com.ec.primus.component.model.payment.vo.paymentorder.*;
import com.ec.primus.component.model.payment.vo.tradetype.*;
import com.ec.primus.component.sdk.payment.annotation.EnablePaymentFeignClient;
import com.ec.primus.component.sdk.payment.feign.MerchantFeignClient;
import com.ec.primus.component.sdk.payment.feign.PaymentChannelFeignClient;
import com.ec.primus.component.sdk.payment.feign.PaymentOrderFeignClient;
import com.ec.primus.component.sdk.payment.feign.TradeTypeFeignClient;
import com.ec.primus.stubs.payment.PaymentServiceApplication;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The jobs through the clients of a consumer application, against the stand-in payment service on a
 * free port. A call that the service refuses ends in the degraded client's MethodNotSupportException.
 */
@SpringBootTest(classes = PaymentFeignClientTest.Consumer.class, properties = {"spring.main.web-application-type=none",
        "primus.component.service.payment=payment-service", "feign.circuitbreaker.enabled=true",
        "resilience4j.timelimiter.configs.default.timeout-duration=10s"})
class PaymentFeignClientTest {

    // Injected from the Consumer context, whose @EnablePaymentFeignClient is what makes these
    // client beans exist, as applicationWithoutTheAnnotationGetsNoClient checks.
    @Autowired
    private MerchantFeignClient merchantFeignClient;
    @Autowired
    private PaymentOrderFeignClient paymentOrderFeignClient;
    @Autowired
    private TradeTypeFeignClient tradeTypeFeignClient;
    @Autowired
    private PaymentChannelFeignClient paymentChannelFeignClient;

    // Configuration for the shared test context and for the stopped-service test; unlike
    // PlainApplication, it carries @EnablePaymentFeignClient.
    @EnableAutoConfiguration
    @EnablePaymentFeignClient
    static class Consumer {
    }

    // Same as Consumer but without @EnablePaymentFeignClient, so it shows that auto-configuration
    // alone registers no payment client.
    @EnableAutoConfiguration
    static class PlainApplication {
    }

    // Runs while the test context is being prepared, so the discovery property below is in place
    // before any client bean is built.
    @DynamicPropertySource
    static void paymentService(DynamicPropertyRegistry registry) {
        // Port 0 lets the embedded server pick a free port; Spring Boot then publishes the port it
        // actually got as local.server.port.
        ConfigurableApplicationContext service = new SpringApplicationBuilder(PaymentServiceApplication.class).run("--server.port=0");
        // Instance 0 of payment-service in the simple discovery client; the supplier reads the
        // port only when the property is resolved.
        registry.add("spring.cloud.discovery.client.simple.instances.payment-service[0].uri",
                () -> "http://localhost:" + service.getEnvironment().getProperty("local.server.port"));
    }

    @Test
    void applicationWithoutTheAnnotationGetsNoClient() {
        // A separate context with no web server, closed by try-with-resources so its beans do not
        // outlive the test.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(PlainApplication.class)
                .run("--spring.main.web-application-type=none")) {
            assertThat(context.getBeanNamesForType(MerchantFeignClient.class)).isEmpty();
        }
    }

    @Test
    void callToAServiceThatIsNotRunningEndsInTheDegradedClient() {
        // Points the clients at stopped-service, whose only instance is port 1 on localhost, where
        // no server is expected to answer; with circuit breaking on, the test expects
        // MethodNotSupportException rather than a connection error.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(Consumer.class).run("--spring.main.web-application-type=none",
                "--primus.component.service.payment=stopped-service", "--feign.circuitbreaker.enabled=true",
                "--spring.cloud.discovery.client.simple.instances.stopped-service[0].uri=http://localhost:1")) {
            // The bound method reference looks up the bean before the assertion runs, so only the
            // call itself is expected to throw.
            assertThatThrownBy(context.getBean(PaymentChannelFeignClient.class)::listSupportedPaymentChannels)
                    .isInstanceOf(MethodNotSupportException.class);
        }
    }

    @Test
    void createGetUpdateAndFindAllMerchants() {
        var merchant = merchant();
        assertThat(merchant.getEnabled()).isTrue();
        // Renaming the local copy first lets the update's answer be compared with the whole
        // merchant through Lombok's field-by-field equals.
        merchant.setName("Renamed");
        assertThat(merchantFeignClient.update(vo(MerchantUpdateReqVO.class, "id", merchant.getId(), "name", "Renamed"))).isEqualTo(merchant);
        assertThat(merchantFeignClient.get(vo(MerchantGetReqVO.class, "id", merchant.getId()))).isEqualTo(merchant);
        // With pageSize 1, the total is also the number of the last page. For example, a total of
        // 7 reads items 6 to 7, which is the seventh merchant. This only finds this merchant if it
        // was the last one created and merchants are listed in creation order.
        var total = merchantFeignClient.findAll(vo(MerchantFindAllReqVO.class, "pageNo", 1, "pageSize", 1)).getTotal();
        assertThat(merchantFeignClient.findAll(vo(MerchantFindAllReqVO.class, "pageNo", total, "pageSize", 1)).getList())
                .containsExactly(merchant);
        // No merchant is expected to have id -1, and the refused lookup is expected to surface as
        // MethodNotSupportException rather than as a null.
        assertThatThrownBy(() -> merchantFeignClient.get(vo(MerchantGetReqVO.class, "id", -1)))
                .isInstanceOf(MethodNotSupportException.class);
    }

    @Test
    void disabledMerchantTakesNoOrder() {
        var merchantId = merchant().getId();
        merchantFeignClient.disable(vo(MerchantDisableReqVO.class, "id", merchantId));
        assertThat(merchantFeignClient.get(vo(MerchantGetReqVO.class, "id", merchantId)).getEnabled()).isFalse();
        // Creating an order for a disabled merchant is expected to be refused.
        assertThatThrownBy(() -> order(merchantId, 100)).isInstanceOf(MethodNotSupportException.class);
    }

    @Test
    void createFindAndPageOrders() {
        var merchantId = merchant().getId();
        // Amounts 1, 2 and 3 label the orders so the page contents can be told apart, and order()
        // also derives a different outTradeNo from each.
        var orderId = order(merchantId, 1);
        order(merchantId, 2);
        order(merchantId, 3);
        // A new order is expected to be waiting for payment.
        assertThat(paymentOrderFeignClient.findPaymentOrder(vo(PaymentOrderGetReqVO.class, "paymentOrderId", orderId)))
                .extracting("merchantId", "amount", "status").containsExactly(merchantId, 1L, "WAIT_PAY");
        // Page 2 of size 2 over three orders covers positions 3 and 4, so it holds only the third
        // order, with amount 3, while total still counts all three.
        var page = paymentOrderFeignClient.findPaymentOrders(vo(PaymentOrderFindAllReqVO.class, "merchantId", merchantId, "pageNo", 2, "pageSize", 2));
        assertThat(page.getTotal()).isEqualTo(3L);
        assertThat(page.getList()).extracting("amount").containsExactly(3L);
    }

    @Test
    void onlyAWaitingOrderIsPaidOrClosed() {
        var merchantId = merchant().getId();
        var paid = order(merchantId, 100);
        pay(paid, true);
        assertThat(status(paid)).isEqualTo("PAID");
        // Once paid, an order no longer waits, so closing it is expected to be refused; a payment
        // notification on the closed order below is likewise refused.
        assertThatThrownBy(() -> close(paid)).isInstanceOf(MethodNotSupportException.class);
        var closed = order(merchantId, 100);
        close(closed);
        assertThat(status(closed)).isEqualTo("CLOSED");
        assertThatThrownBy(() -> pay(closed, false)).isInstanceOf(MethodNotSupportException.class);
        var failed = order(merchantId, 100);
        pay(failed, false);
        assertThat(status(failed)).isEqualTo("PAY_FAILED");
    }

    @Test
    void refundsStayWithinWhatIsPaidAndNotRefunded() {
        var orderId = order(merchant().getId(), 100);
        // An unpaid order cannot be refunded.
        assertThatThrownBy(() -> refund(orderId, 10)).isInstanceOf(MethodNotSupportException.class);
        pay(orderId, true);
        var succeeded = refund(orderId, 60);
        // With 100 paid, nothing refunded yet and 60 still processing, 100 - 0 - 60 = 40 is left,
        // so 50 is refused.
        assertThatThrownBy(() -> refund(orderId, 50)).isInstanceOf(MethodNotSupportException.class);
        // Exactly the 40 left is accepted.
        var failed = refund(orderId, 40);
        // A refund stays PROCESSING until a notification for it arrives.
        assertThat(refundStatus(failed)).isEqualTo("PROCESSING");
        refundNotify(succeeded, true);
        refundNotify(failed, false);
        assertThat(refundStatus(succeeded)).isEqualTo("SUCCESS");
        assertThat(refundStatus(failed)).isEqualTo("FAILED");
        // Only the successful refund counts toward refundedAmount; the failed 40 adds nothing.
        assertThat(paymentOrderFeignClient.findPaymentOrder(vo(PaymentOrderGetReqVO.class, "paymentOrderId", orderId)).getRefundedAmount())
                .isEqualTo(60L);
        // The failed refund freed its 40 again: 100 - 60 refunded - 0 processing = 40.
        refund(orderId, 40);
    }

    @Test
    void listSupportedTradeTypesAndPaymentChannels() {
        // contains checks two of the pairs and hasSize pins the total at four, without fixing
        // their order.
        assertThat(tradeTypeFeignClient.listSupportedTradeTypes()).extracting("code", "paymentChannelCode")
                .contains(tuple("ALIPAY_APP", "ALIPAY"), tuple("WECHAT_JSAPI", "WECHAT")).hasSize(4);
        // containsExactly also fixes the order of the channels.
        assertThat(paymentChannelFeignClient.listSupportedPaymentChannels()).extracting("code").containsExactly("ALIPAY", "WECHAT");
    }

    @Test
    void merchantTradeTypeConfigurations() {
        var merchantId = merchant().getId();
        // One trade type enabled and one disabled: both count as configurations, but only the
        // first counts as enabled.
        configure(merchantId, "WECHAT_APP", true);
        configure(merchantId, "ALIPAY_APP", false);
        // CASH is not among the supported trade type codes, so saving it is expected to be
        // refused.
        assertThatThrownBy(() -> configure(merchantId, "CASH", true)).isInstanceOf(MethodNotSupportException.class);
        assertThat(tradeTypeFeignClient.getTradeTypeConfiguration(
                vo(TradeTypeConfigurationGetReqVO.class, "merchantId", merchantId, "tradeType", "WECHAT_APP")).getEnabled()).isTrue();
        assertThat(tradeTypeFeignClient.listSupportedAndEnableITradeTypes(vo(TradeTypeEnableListReqVO.class, "merchantId", merchantId)))
                .extracting("code").containsExactly("WECHAT_APP");
        assertThat(tradeTypeFeignClient.findAllTradeTypeConfigurationsByMerchantId(
                vo(TradeTypeConfigurationFindAllByMerchantReqVO.class, "merchantId", merchantId))).hasSize(2);
        // A pageSize of 1000 is taken to cover every configuration made across the tests; the
        // filter then leaves only this merchant's two.
        assertThat(tradeTypeFeignClient.findAllTradeTypeConfigurations(
                vo(TradeTypeConfigurationFindAllReqVO.class, "pageNo", 1, "pageSize", 1000)).getList())
                .filteredOn("merchantId", merchantId).hasSize(2);
    }

    @Test
    void userAccountCountsPaidOrdersLessRefunds() {
        var merchantId = merchant().getId();
        var paid = order(merchantId, 100);
        pay(paid, true);
        // 100 paid less a successful refund of 30 gives 70; the order of 500 is never paid, so it
        // adds nothing. Both orders use ALIPAY_APP and user-1 through order().
        refundNotify(refund(paid, 30), true);
        order(merchantId, 500);
        assertThat(tradeTypeFeignClient.tradeTypeUserAccountInfoQuery(vo(TradeTypeUserAccountInfoQueryReqVO.class,
                "merchantId", merchantId, "tradeType", "ALIPAY_APP", "userId", "user-1")).getPaidAmount()).isEqualTo(70L);
    }

    /**
     * A request object with the given fields, as name and value pairs.
     */
    private static <T> T vo(Class<T> type, Object... fields) {
        // fields must alternate name and value; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
        Map<Object, Object> values = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            values.put(fields[i], fields[i + 1]);
        }
        // A fresh Jackson mapper converts each value to the property's type, for example the Long
        // total from findAll into the Integer pageNo. A name that is not a property of the type
        // makes convertValue throw IllegalArgumentException.
        return new ObjectMapper().convertValue(values, type);
    }

    private MerchantVO merchant() {
        return merchantFeignClient.create(vo(MerchantCreateReqVO.class, "name", "Acme"));
    }

    private Long order(Long merchantId, long amount) {
        // outTradeNo is built from the amount, so orders with equal amounts share one, as the
        // three orders of 100 in onlyAWaitingOrderIsPaidOrClosed do, and the tests expect the
        // service to accept this. The tradeType and userId values here are also the ones
        // userAccountCountsPaidOrdersLessRefunds queries.
        return paymentOrderFeignClient.create(vo(PaymentOrderCreateReqVO.class, "merchantId", merchantId, "outTradeNo", "out-" + amount,
                "tradeType", "ALIPAY_APP", "amount", amount, "userId", "user-1")).getPaymentOrderId();
    }

    private void pay(Long paymentOrderId, boolean success) {
        paymentOrderFeignClient.handlePaymentNotify(vo(PaymentNotifyReqVO.class, "paymentOrderId", paymentOrderId, "success", success));
    }

    private String status(Long paymentOrderId) {
        return paymentOrderFeignClient.checkPaymentStatus(vo(PaymentStatusCheckReqVO.class, "paymentOrderId", paymentOrderId)).getStatus();
    }

    private void close(Long paymentOrderId) {
        paymentOrderFeignClient.close(vo(PaymentOrderCloseReqVO.class, "paymentOrderId", paymentOrderId));
    }

    private Long refund(Long paymentOrderId, long amount) {
        return paymentOrderFeignClient.refund(vo(PaymentOrderRefundReqVO.class, "paymentOrderId", paymentOrderId, "amount", amount)).getRefundId();
    }

    private void refundNotify(Long refundId, boolean success) {
        paymentOrderFeignClient.handleRefundNotify(vo(RefundNotifyReqVO.class, "refundId", refundId, "success", success));
    }

    private String refundStatus(Long refundId) {
        return paymentOrderFeignClient.checkRefundStatus(vo(PaymentOrderRefundStatusCheckReqVO.class, "refundId", refundId)).getStatus();
    }

    private void configure(Long merchantId, String tradeType, boolean enabled) {
        tradeTypeFeignClient.updateMerchantTradeTypeConfiguration(vo(TradeTypeConfigurationUpdateReqVO.class,
                "merchantId", merchantId, "tradeType", tradeType, "enabled", enabled));
    }
}
