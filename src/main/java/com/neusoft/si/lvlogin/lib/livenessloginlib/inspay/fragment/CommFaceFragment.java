/*
 * Runs a face-liveness check when the user taps login and passes the captured images on to
 * CommLivenessActivity. onClickLogin first starts AuthExistService, then calls LivenessManager
 * with the configured face type. On success, the image map and challenge string are put into an
 * Intent, and the activity is started for a result under the caller's request code.
 * startResultActivity opens CommResultActivity with a result string and closes the host activity.
 */
package com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.fragment;

import android.content.Context;
import android.content.Intent;

import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;
import com.neusoft.si.lvlogin.lib.inspay.base.fragment.FaceFragment;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;
import com.neusoft.si.lvlogin.lib.inspay.service.AuthExistService;
import com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.activity.CommLivenessActivity;
import com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.activity.CommResultActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/***
 *  @desc  人脸识别fragment
 */
public class CommFaceFragment extends FaceFragment {
    private static final String TAG = "CommFaceFragment";
    private Call<ResultDTO> call;

    @Override
    public void onClickLogin(final int requestCode, final int readFlag) {
        //启动认证检测服务
        Intent service = new Intent(getContext(), AuthExistService.class);
        // The service is started before the liveness scan, so it is already running when the scan
        // begins.
        getContext().startService(service);

        LivenessManager.run(getActivity(), new LivenessAgent() {
            @Override
            public void onSuccess(Map<String, byte[]> imageMap, String challenge) {
                Intent intent = new Intent(getActivity(), CommLivenessActivity.class);
                // The Map is cast to HashMap because putExtra needs a Serializable value and the
                // Map interface is not one; a map of another type would throw ClassCastException
                // here.
                intent.putExtra("imageMap", (HashMap) imageMap);
                // A null or empty challenge is sent as "", so the receiving activity always finds
                // a String under "delta".
                intent.putExtra("delta", StrUtil.isEmpty(challenge) ? "" : challenge);
                // Starting for a result with the caller's requestCode routes the liveness outcome
                // back to this fragment under that same code.
                startActivityForResult(intent, requestCode);
            }
        }, config.getFaceType());
    }

    //跳转到结果页面activity
    @Override
    public void startResultActivity(Context context, String result) {
        Intent intent = new Intent(context, CommResultActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
        // Finishing the host activity after launching the result page takes the face page off the
        // back stack.
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (call != null && call.isExecuted()) {
            call.cancel();
        }
    }
}
