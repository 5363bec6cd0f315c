package com.zalvedor.common.bean;

/**
 * No fields or methods; only the type itself carries meaning.
 */
public class FuheChoicePageSelectEvent {}
