/*
 * Certificate-based password recovery step. onClickLogin posts the ID number, the activity's
 * serial and the configured scope to pFindCheck. Depending on whether the reply reports the same
 * ID number and the same phone, it shows confirmation dialogs or goes straight to a liveness
 * capture. goToFace runs the capture and passes the images, delta and serial to
 * FindPasswordLivenessActivity for a result. startResultActivity then sends the final result and
 * the serial to FindPasswordResultActivity. onCreate must have built the singleton and progress
 * dialog, and onActivityCreated the network interface, before onClickLogin does any work.
 */
package com.neusoft.si.lvlogin.lib.inspay.findpassword.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.callback.ISCallback;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lib.lvrip.base.view.ui.dialog.CustomPD;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;
import com.neusoft.si.lvlogin.lib.inspay.base.fragment.FaceFragment;
import com.neusoft.si.lvlogin.lib.inspay.bean.FindPasswordDTO;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPasswordCertActivity;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPasswordLivenessActivity;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.FindPasswordResultActivity;
import com.neusoft.si.lvlogin.lib.inspay.net.findpass.FindPassNetInf;
import com.neusoft.si.lvlogin.lib.inspay.singleton.LoginSingleton;
import com.neusoft.si.lvlogin.lib.inspay.util.DialogUtil;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordCertFragment extends FaceFragment {
   /**
    * Built in onActivityCreated, and onClickLogin does nothing while it is null.
    */
   private FindPassNetInf findPassNetInf;
   private LoginSingleton loginSingleton;
   private CustomPD pd;
   /**
    * Read from the activity on each click and reused by goToFace and startResultActivity, so they
    * send the serial of the latest check.
    */
   private String serial;

   public void onActivityCreated(@Nullable Bundle bundle) {
      super.onActivityCreated(bundle);
      this.findPassNetInf = new ISRestAdapter<>(this.getContext(), "service.example", FindPassNetInf.class).create();
   }

   public void onClickLogin(final int requestCode, int code) {
      if(this.findPassNetInf != null) {
         this.serial = ((FindPasswordCertActivity)this.getActivity()).getSerial();
         // The progress dialog stays up until either callback dismisses it.
         this.pd.show();
         Map<String, String> map = new HashMap<>();
         map.put("idno", this.loginSingleton.getIdCard());
         map.put("serial", this.serial);
         map.put("scope", this.config.getScope());
         this.findPassNetInf.pFindCheck(map).enqueue(new ISCallback<FindPasswordDTO>(this.getContext(), FindPasswordDTO.class) {
            public void onFailure(NetErrorKind kind, String message) {
               if(FindPasswordCertFragment.this.pd != null && FindPasswordCertFragment.this.pd.isShowing()) {
                  FindPasswordCertFragment.this.pd.dismiss();
               }

               // An empty message dismisses the progress dialog without showing any toast.
               if(!message.isEmpty()) {
                  Toast.makeText(FindPasswordCertFragment.this.getContext(), message, Toast.LENGTH_SHORT).show();
               }

            }
            public void onSuccess(int status, final FindPasswordDTO certResultDTO) {
               if(FindPasswordCertFragment.this.pd != null && FindPasswordCertFragment.this.pd.isShowing()) {
                  FindPasswordCertFragment.this.pd.dismiss();
               }

               // Decision table. If the ID differs, the user is asked to overwrite and, on yes,
               // the phone check follows. If the ID matches but the phone differs, the phone
               // dialog shows. If both match, the capture starts at once.
               if(!certResultDTO.isSameIdNo()) {
                  DialogUtil.showDialog(FindPasswordCertFragment.this.getActivity(), "提示", "当前手机号码绑定的实名信息与您输入的证件号码不一致，是否覆盖原有实名信息？", R.string.module_login_action_yes, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        // After the user agrees to overwrite, this runs the same phone dialog as
                        // the else-if branch below.
                        if(!certResultDTO.isSamePhone()) {
                           String phoneMask = certResultDTO.getPhoneMask();
                           DialogUtil.showDialog(FindPasswordCertFragment.this.getActivity(), "提示", "当前证件号码对应实名信息曾被绑定到" + phoneMask + "手机号上，您可以前往刷脸登录或继续绑定到当前手机号。", R.string.module_login_action_login_face, new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface innerDialog, int innerWhich) {
                                 // The face-login button only closes this activity and starts no
                                 // capture.
                                 FindPasswordCertFragment.this.getActivity().finish();
                              }
                           }).setNegativeButton(R.string.module_login_action_login_go_bind, new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface innerDialog, int innerWhich) {
                                 // Choosing to bind to the current phone proceeds to the liveness
                                 // capture, with the same requestCode.
                                 FindPasswordCertFragment.this.goToFace(requestCode);
                                 innerDialog.dismiss();
                              }
                           }).create().show();
                        } else {
                           FindPasswordCertFragment.this.goToFace(requestCode);
                        }
                     }
                  }).setNegativeButton(R.string.module_login_action_no, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        // Declining to overwrite only closes the dialog, and no capture starts.
                        dialog.dismiss();
                     }
                  }).create().show();
               } else if(!certResultDTO.isSamePhone()) {
                  String phoneMask = certResultDTO.getPhoneMask();
                  DialogUtil.showDialog(FindPasswordCertFragment.this.getActivity(), "提示", "当前证件号码对应实名信息曾被绑定到" + phoneMask + "手机号上，您可以前往刷脸登录或继续绑定到当前手机号。", R.string.module_login_action_login_face, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        FindPasswordCertFragment.this.getActivity().finish();
                     }
                  }).setNegativeButton(R.string.module_login_action_login_go_bind, new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                        FindPasswordCertFragment.this.goToFace(requestCode);
                        dialog.dismiss();
                     }
                  }).create().show();
               } else {
                  FindPasswordCertFragment.this.goToFace(requestCode);
               }

            }
         });
      }

   }

   /**
    * requestCode is the one passed to onClickLogin, so the liveness result reaches this fragment
    * under the same code.
    */
   private void goToFace(final int requestCode) {
      LivenessManager.run(this.getActivity(), new LivenessAgent() {
         public void onSuccess(Map<String, byte[]> imageMap, String delta) {
            Intent intent = new Intent(FindPasswordCertFragment.this.getActivity(), FindPasswordLivenessActivity.class);
            intent.putExtra("serial", FindPasswordCertFragment.this.serial);
            intent.putExtra("imageMap", (HashMap)imageMap);
            // Unlike FindPasswordByFaceFragment, delta is passed as received, without mapping an
            // empty value to an empty string.
            intent.putExtra("delta", delta);
            FindPasswordCertFragment.this.startActivityForResult(intent, requestCode);
         }
      }, this.config.getFaceType());
   }

   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      // The storage name from config picks which stored LoginSingleton supplies the ID number sent
      // in onClickLogin.
      this.loginSingleton = StorageFactory.getFactory(this.config.getStorageName()).getSingleton(this.getContext(), LoginSingleton.class);
      this.pd = new CustomPD(this.getContext());
   }

   public void startResultActivity(Context context, String result) {
      Intent intent = new Intent(context, FindPasswordResultActivity.class);
      intent.putExtra("result", result);
      // Carries the serial from the last check, so it is null if no check has run.
      intent.putExtra("serial", this.serial);
      context.startActivity(intent);
      this.getActivity().finish();
   }
}
