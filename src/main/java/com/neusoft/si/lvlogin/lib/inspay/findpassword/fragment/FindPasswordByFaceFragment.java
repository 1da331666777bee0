/*
 * Face-check step of password recovery. onClickLogin starts AuthExistService and a liveness
 * capture, then forwards the captured images and delta to CommLivenessActivity for a result.
 * startResultActivity parses the returned JSON: resultStatus and resultCode are compared with
 * string resource IDs, and both must match the success IDs to continue to
 * FindPassByFaceSettingActivity, otherwise FindPassByFaceResultActivity opens. save repeats that
 * check from the stored fields, so it means something only after startResultActivity has parsed a
 * result.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;
import com.neusoft.si.lvlogin.lib.inspay.base.fragment.FaceFragment;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPassByFaceResultActivity;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPassByFaceSettingActivity;
import com.neusoft.si.lvlogin.lib.inspay.service.AuthExistService;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;
import com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.activity.CommLivenessActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class FindPasswordByFaceFragment extends FaceFragment {
   private int resID;
   private int resStatus;
   public String result;

   public void onActivityCreated(@Nullable Bundle bundle) {
      super.onActivityCreated(bundle);
   }

   /**
    * requestCode is captured by the liveness callback and reused for startActivityForResult, so
    * the reply comes back to this fragment under the same code.
    */
   public void onClickLogin(final int requestCode, int code) {
      Intent serviceIntent = new Intent(this.getContext(), AuthExistService.class);
      this.getContext().startService(serviceIntent);
      LivenessManager.run(this.getActivity(), new LivenessAgent() {
         public void onSuccess(Map<String, byte[]> map, String delta) {
            Intent livenessIntent = new Intent(FindPasswordByFaceFragment.this.getActivity(), CommLivenessActivity.class);
            // Cast to HashMap because putExtra needs a Serializable value.
            livenessIntent.putExtra("imageMap", (HashMap)map);
            String deltaValue;
            // A null or empty delta is sent as an empty string rather than left out.
            if(StrUtil.isEmpty(delta)) {
               deltaValue = "";
            } else {
               deltaValue = delta;
            }

            livenessIntent.putExtra("delta", deltaValue);
            FindPasswordByFaceFragment.this.startActivityForResult(livenessIntent, requestCode);
         }
      }, this.config.getFaceType());
   }

   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
   }

   public boolean save() {
      // Returns false until a result is parsed, because both fields start at 0 and Android
      // resource IDs are never 0.
      return this.resStatus == R.string.module_login_detection_status_success && this.resID == R.string.module_login_verify_success;
   }

   public void startResultActivity(Context context, String result) {
      try {
         JSONObject object = NBSJSONObjectInstrumentation.init(result);
         this.resStatus = object.getInt("resultStatus");
         this.resID = object.getInt("resultCode");
         this.result = result;
         // Example: a result whose status matches the success ID but whose code differs goes to
         // the result screen, not the setting screen.
         if(this.resStatus == R.string.module_login_detection_status_success && this.resID == R.string.module_login_verify_success) {
            Intent intent = new Intent(context, FindPassByFaceSettingActivity.class);
            intent.putExtra("result", result);
            context.startActivity(intent);
            this.getActivity().finish();
         } else {
            Intent intent = new Intent(context, FindPassByFaceResultActivity.class);
            intent.putExtra("result", result);
            context.startActivity(intent);
            this.getActivity().finish();
         }
      } catch (JSONException e) {
         // On malformed JSON no screen is launched and the activity stays open. Fields set before
         // the failing getInt keep their new values.
         e.printStackTrace();
      }

   }
}
