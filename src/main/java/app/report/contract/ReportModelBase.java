/*
 * Empty marker interface that only inherits the disposable-view contract, adding no methods.
 */
package app.report.contract;

import app.ui.base.DisposableView;

public interface ReportModelBase extends DisposableView {
}
