/*
 * Options of the bank-card screens (mask type 3); a bank card has the scan frame's card shape.
 */
package com.baidu.ai.base.parameter;

public class BankCardParameter extends BaseParameter {
}
