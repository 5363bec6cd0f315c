/*
 * Empty interface extending DisposableView, declaring no methods of its own.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

public interface ExamMarkerApi extends DisposableView {
}
