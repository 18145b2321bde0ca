/*
 * Home screen MVP contract. The view receives four lists of LunboResponBean, three of them with a
 * matching error callback, plus a refreshSetting call that carries a city. The presenter adds
 * nothing beyond attach and detach.
 */
package com.bririvio.app.base.contract.main;

import com.bririvio.app.base.BasePresenter;
import com.bririvio.app.base.BaseView;
import com.bririvio.app.model.bean.response.LunboResponBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        void showLunbo(List<LunboResponBean> data);

        void showToutiao(List<LunboResponBean> data);

        void showToutiaoError();

        void showFindSearchWareHouse(List<LunboResponBean> data);

        void showFindSearchWareHouseError();

        void showFindSearchReceipt(List<LunboResponBean> data);

        void showFindSearchReceiptError();

        void refreshSetting(String city);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
