/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.zalvedor.common.bean;

public class ChoicePageSelectEvent {
}
