/*
 * Declares no members; implementers take on only DisposableView's contract.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

public interface MajorModelBase extends DisposableView {

}
