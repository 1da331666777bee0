/*
 * Serializable marker type with no fields or methods of its own.
 */
package com.neusoft.commpay.sdklib.pay.busi.bean;

import java.io.Serializable;

public class SignInfoDto implements Serializable {
}
