/*
 * Declares an empty class with no fields or methods.
 */
package com.weldadex.network.vo;

public class RegistVo {
}
