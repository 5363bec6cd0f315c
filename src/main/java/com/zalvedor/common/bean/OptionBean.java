package com.zalvedor.common.bean;

/**
 * A choice option has the members of JudgeBean (key, val, status, isSelected), which it takes over
 * whole.
 */
public class OptionBean extends JudgeBean {
}
