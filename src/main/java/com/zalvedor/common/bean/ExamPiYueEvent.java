/*
 * Final class with no members, so an instance carries only its type.
 */
package com.zalvedor.common.bean;

public final class ExamPiYueEvent {
}
