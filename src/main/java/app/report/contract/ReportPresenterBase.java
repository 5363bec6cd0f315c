/*
 * Empty presenter contract bound to a view typed as Object, adding no methods.
 */
package app.report.contract;

import app.ui.base.BasePresenter2;

public interface ReportPresenterBase extends BasePresenter2<Object> {
}
