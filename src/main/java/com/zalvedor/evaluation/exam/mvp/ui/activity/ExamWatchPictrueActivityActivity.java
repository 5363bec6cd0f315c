/*
 * Shows a set of answer images in a swipeable full-screen pager. beforeInitView reads the image
 * list and the starting index from the intent. initData then builds one ImageWatchBean per image,
 * creates the ImagePagerAdapter over the same image list, attaches it to the pager and moves to
 * the tapped image. Tapping an image closes the viewer with a zoom-out animation.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import android.view.View;

import app.ui.base.BaseView;
import app.anim.AnimRes;
import app.anim.LayoutRes;
import app.anim.ViewIds;
import app.exam.contract.MajorPresenterBase;
import app.exam.imagepager.ImagePagerAdapter;

import com.zalvedor.base.base.BaseMvpActivity;
import com.zalvedor.common.bean.UploadAnswerImgBean;
import com.zalvedor.evaluation.exam.mvp.PhotoView.PhotoViewpager;
import com.zalvedor.evaluation.exam.mvp.bean.ImageWatchBean;
import com.zalvedor.evaluation.exam.mvp.bean.StaticSave;
import com.zalvedor.evaluation.exam.mvp.presenter.ExamWatchPictrueActivityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExamWatchPictrueActivityActivity extends BaseMvpActivity<Object, MajorPresenterBase> implements BaseView {
    /**
     * Replaced in beforeInitView by the list passed in the intent.
     */
    public List<UploadAnswerImgBean> answerImages = new ArrayList();

    public ImagePagerAdapter imagePageAdapter;
    /**
     * Filled in initData with one entry per answer image, in the same order.
     */
    public List<ImageWatchBean> imageBeans = new ArrayList();

    //点击的position
    public int position;

    public HashMap<Integer, View> viewCache;


    @Override
    public void initData() {

        for (int i = 0; i < answerImages.size(); i++) {
            ImageWatchBean imageWatchBena = new ImageWatchBean();
            UploadAnswerImgBean answerImage = answerImages.get(i);
            // A null image still adds a bean, with a null URL, so indexes stay in step with
            // answerImages.
            imageWatchBena.setImageUrl(answerImage != null ? answerImage.getImagePath() : null);
            if (imageBeans != null) {
                imageBeans.add(imageWatchBena);
            }
        }
        // Stored in the field as well, so the pager and the field share the same adapter.
        ImagePagerAdapter imagePageAdapter = new ImagePagerAdapter(this, answerImages);
        this.imagePageAdapter = imagePageAdapter;
        // Any tap on an image closes the viewer rather than zooming or paging.
        imagePageAdapter.setItemClickListener(new ImagePagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick() {
                closeViewer();
            }
        });
        ((PhotoViewpager) findCachedView(ViewIds.viewPager)).setAdapter(this.imagePageAdapter);
        ((PhotoViewpager) findCachedView(ViewIds.viewPager)).setCurrentItem(position);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // The extra must be an ArrayList of UploadAnswerImgBean, or this cast throws a
        // ClassCastException.
        answerImages = (ArrayList<UploadAnswerImgBean>) getIntent().getSerializableExtra(StaticSave.ANSWERPICTURE);
        // Defaults to 0, which opens the first image when no index is passed.
        position = getIntent().getIntExtra(StaticSave.POSITION, 0);
    }

    @Override
    public void initView() {
    }

    @Override
    public void start() {
    }

    @Override
    public int attachLayoutRes() {
        return LayoutRes.activity_exam_watch_pictrue;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public MajorPresenterBase createPresenter() {
        return new ExamWatchPictrueActivityPresenter();
    }





    @Override
    public void showContent() {
    }


    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
    }


    public final void closeViewer() {
        finish();
        // Called right after finish so the exit animation applies: 0 means no enter animation, and
        // the closing activity zooms out.
        overridePendingTransition(0, AnimRes.activity_zoom_close);
    }

    // Looks a view up once and keeps it by id
    public View findCachedView(int id) {
        // Created lazily, at the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


}
