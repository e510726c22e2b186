/*
 * Fallback for TradeTypeFeignClient covering all seven trade-type operations. Each method throws
 * MethodNotSupportException, with no state and no default data. A caller therefore cannot confuse
 * an unavailable payment service with a real answer such as "no trade types" or "configuration
 * unchanged". It is registered as a bean by the component scan in PaymentAutoConfiguration.
 */
package com.ec.primus.component.sdk.payment.degraded;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.base.exception.MethodNotSupportException;
import com.ec.primus.component.model.payment.vo.TradeTypeVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationFindAllByMerchantReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationFindAllReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationGetReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationUpdateReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeEnableListReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeUserAccountInfoQueryReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeUserAccountInfoQueryRespVO;
import com.ec.primus.component.sdk.payment.feign.TradeTypeFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DegradedTradeTypeFeignClient implements TradeTypeFeignClient {

    /**
     * Both list methods throw instead of returning an empty list, so an outage is not read as the
     * merchant or system supporting no trade types.
     */
    @Override
    public List<TradeTypeVO> listSupportedTradeTypes() {
        throw new MethodNotSupportException();
    }

    @Override
    public List<TradeTypeVO> listSupportedAndEnableITradeTypes(TradeTypeEnableListReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    /**
     * A configuration update that never reached the service throws, so the caller cannot treat the
     * returned configuration as applied.
     */
    @Override
    public TradeTypeConfigurationVO updateMerchantTradeTypeConfiguration(TradeTypeConfigurationUpdateReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public TradeTypeConfigurationVO getTradeTypeConfiguration(TradeTypeConfigurationGetReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public List<TradeTypeConfigurationVO> findAllTradeTypeConfigurationsByMerchantId(TradeTypeConfigurationFindAllByMerchantReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public PageResultVO<TradeTypeConfigurationVO> findAllTradeTypeConfigurations(TradeTypeConfigurationFindAllReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    /**
     * The account info query also throws, rather than returning an empty response object that
     * callers might read as a real lookup result.
     */
    @Override
    public TradeTypeUserAccountInfoQueryRespVO tradeTypeUserAccountInfoQuery(TradeTypeUserAccountInfoQueryReqVO reqVO) {
        throw new MethodNotSupportException();
    }
}
