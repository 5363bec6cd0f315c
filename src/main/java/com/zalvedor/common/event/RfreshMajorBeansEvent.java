package com.zalvedor.common.event;

import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;

import java.util.List;

/** A major ticked or unticked at (adapterPosition, position) of these categories. */
public final class RfreshMajorBeansEvent {

    public int adapterPosition;
    public int position;
    public List<MajorSelectGetAllMajorBean> majorSelectGetAllMajorBeans;
}
