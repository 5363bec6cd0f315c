package app.mvp.contract2;

import app.ui.base.DisposableView;

/**
 * Model
 */
public interface EmptyModel extends DisposableView {
    
}
