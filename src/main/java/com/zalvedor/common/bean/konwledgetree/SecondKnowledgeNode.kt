package com.zalvedor.common.bean.konwledgetree

import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalvedor.common.bean.KnowLedgeChildren

/** A second-level knowledge point of the tree. */
class SecondKnowledgeNode(override val childNode: MutableList<BaseNode>?, val children: KnowLedgeChildren) : BaseNode()
