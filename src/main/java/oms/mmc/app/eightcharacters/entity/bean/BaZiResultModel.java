package oms.mmc.app.eightcharacters.entity.bean;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.ResultModel;

/**
 * A page of paid bazi orders as the pay order API returns it; a named type so that Gson keeps the
 * order model of the list.
 */
public class BaZiResultModel extends ResultModel<PayOrderModel> {
}
