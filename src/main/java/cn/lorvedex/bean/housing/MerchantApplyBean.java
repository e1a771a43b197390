package cn.lorvedex.bean.housing;

import java.io.Serializable;

/**
 * 商家申请
 */
public class MerchantApplyBean implements Serializable {
}
