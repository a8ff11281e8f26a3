/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.weldadex.network.vo;

public class WaitDispatchAmountVo {
}
