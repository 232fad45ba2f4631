/*
 * Connects the game to the UC game SDK through numeric request and response codes.
 * handlePlatformRequest maps game request codes to login, role submission, user centre, logout,
 * payment and exit calls. Results go back through handlePlatformResponse under codes such as 11,
 * 13, 21, 41 and 42. initPlatformSDK runs on the UI thread: it registers a logout listener, starts
 * the SDK and reports activation to Play800Data. The flags isInitSDK and isLoginPlatformAccount,
 * together with the payment fields, are shared between requests and asynchronous callbacks. Timers
 * retry failed initialisation and login.
 */
package com.valroza.support.ucsdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartyResponse;
import com.valroza.thirdparty.join.ThirdpartySupporter;
import com.play800.CommonData.InitDataInfo;
import com.play800.CommonData.LoginInfo;
import com.play800.CommonData.PayInfo;
import com.play800.CommonData.Play800Data;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * UC 游戏 SDK 的平台接入
 */
public class ValroZaSupportUCSDK extends ThirdpartySupporter {
	
	/**
	 * Requests 200 and 326 both lead to exitPlatform.
	 */
	final int EXIT_PLATFORM = 200;
	/**
	 * resume re-runs initialisation only while this is true, then clears it.
	 */
	boolean isAgainInitSDK = false;
	/**
	 * Set true only by the initialisation callback on code 0; exitPlatform does nothing while it
	 * is false.
	 */
	public boolean isInitSDK = false;         //      False---未初始化，TRUE---已经初始化
	/**
	 * Set true by a successful login and cleared by logout and by re-initialisation. The delayed
	 * login retries check it, so no second login starts after one has succeeded.
	 */
	public boolean isLoginPlatformAccount = false;   // 玩家是否已经登陆 ；  False---未登陆，True---已经登陆
	
	public String[] initData;
	/**
	 * Holds the array most recently passed to initPlatformSDK; the login, user-centre and resume
	 * paths re-initialise with it.
	 */
	public String[] twodata;    // 存初始化数据 
	int currentMessageCode = -1 ;
	
	
	/**
	 * 游戏给平台的请求
	 */
	@Override
	public void handlePlatformRequest(int count, int platform, String pText) {
		switch (platform) {
		
		case -200:	//	退出
			platformExitApplication();
			break;
			
		case 10:   //	登陆
			platformAccountLogin();
			break;
			
		case 14:
			platformAccountAgainLogin();
			break;
			
		case 3000:	// 选择角色信息
			platformLoginSuccess(pText);
			break;
			
		case 30:	//	进入用户中心
			platformEnterPlatform();
			break;
			
		case 20:	//	账号注销
			platformAccountLogout();
			break;
			
		case 170:
			platformAccountManager();
			break;
			
		case 40:   // 支付   
			platformRecharge(pText);
			break;
			
			
		// A logged-out player gets response 130; a logged-in player gets no response at all.
		case 220:  // 判断用户是否登陆
			if(!isLoginPlatformAccount){
				handlePlatformResponse(130, "", 0);
			}
			break;
			
		case EXIT_PLATFORM:
		case 326:
			exitPlatform();
			break;
			
		// Code 130 is consumed here so it never reaches the superclass handler.
		case 130:
			break;
			
		default:
			super.handlePlatformRequest(count, platform, pText);
			break;
		}

	}
	
	
	/** 第一次初始化 **/	
	@Override
	public void create(Context sContext , ThirdpartyResponse sThirdpartyResponse , 
			ThirdpartyHandler sThirdpartyHandler , ThirdpartyHelper sThirdpartyHelper, 
			String[] data ){
		// Runs before initPlatformSDK, which reads getContext().
		super.create(sContext , sThirdpartyResponse , sThirdpartyHandler , sThirdpartyHelper , data);
		// 初始化  ---------UC平台
		initData = data;
		initPlatformSDK(getContext() , initData);
	}
	
	public void platforminitSDK(){
		initPlatformSDK(getContext(), initData);
	}
	
	
	/** 登陆    **/
	private void platformAccountLogin() {
		((Activity)getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// The callback returns code 11 with "sid|" on success, so sid "abc" becomes
					// "abc|", and also shows the float button. Code -10 re-initialises and returns
					// 13. Code -600 while logged out schedules a login retry after 300 ms.
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							
							if(code == 0) {
								String sessionId = UCGameSDK.defaultSDK().getSid();   //获取sid,用于游戏服务器到UC服务器进行登录验证
								// 浮标
								createFloatButton();
								String userInfo = sessionId + "|";
								handlePlatformResponse(11, userInfo, 0);
								isLoginPlatformAccount = true;
							}
							
							if(code == -10){
								initPlatformSDK(getContext() , twodata);
								handlePlatformResponse(13, "登录失败！没有初始化sdk", 0);
								isLoginPlatformAccount = false;
							}
							
							if(code == -600 && !isLoginPlatformAccount){
								Timer timer = new Timer(); 
								// XMCheckLoginTask cancels its timer on its first run, so the
								// 2000000 ms period never fires.
								timer.schedule(new XMCheckLoginTask(timer), 300, 2000000);    // 延迟后重新发起登陆
							}
						}   
					};
					Activity activity = (Activity)getContext();
					UCGameSDK.defaultSDK().login(activity, loginCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
				// Runs once the login call returns, before the callback has necessarily fired.
				currentMessageCode = -1;
			}
		});
	}
	/** 角色登陆成功时调用    **/
	private void platformLoginSuccess(String data) {
		try {
			// Expects "roleId|roleName|roleLevel|zoneId|zoneName|gold|uid". With five or six
			// fields the UC submit still happens but Play800 is skipped. With fewer than five
			// nothing is sent, because the index exception is swallowed by the empty catch.
			String[] arrData = data.split("\\|");
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId",arrData[0]);  											// 角色ID
			jsonExData.put("roleName", arrData[1]);											// 角色名称
			jsonExData.put("roleLevel", arrData[2]);			    						// 角色等级
			jsonExData.put("zoneId", arrData[3]);				 							// 区服ID
			jsonExData.put("zoneName", arrData[4]);										// 区服名称
			UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
			
			LoginInfo info = new LoginInfo();

			info.setUid(arrData[6]);							// 设置角色登陆时使用账号的id
			// The zone id (field 3) is sent as the sid.
			info.setSid(arrData[3]);						// 设置角色登陆时使用账号的区服id
			info.setUsername("");				// 设置角色登陆时使用的账号
			info.setRoleid(arrData[0]);							// 角色id
			info.setRolename(arrData[1]);					// 角色名称
			info.setGold(arrData[5]);							// 角色金币
			info.setLevel(arrData[2]);							// 角色等级
			info.setOnlinetime("");						// 设置角色在线时长（单位秒）

			Play800Data.getInstance().LoginSDK(info); 
		}catch (Exception e) {
		}
	}
	
	
	
	private void platformAccountManager() {
		try {
			UCGameSDK.defaultSDK().enterUserCenter(getContext(), new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {
					// Code -11 while logged out retries login after 900 ms; -10 re-initialises
					// with twodata.
					switch (statuscode) {
					case -11:
						if(!isLoginPlatformAccount){
							Timer timer = new Timer(); 
							timer.schedule(new XMCheckLoginTask(timer), 900, 2000000);    // 延迟后重新发起登陆
						}
						break;
					case -10:
						initPlatformSDK(getContext() , twodata);
						break;
					default:
						break;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	
	/**  支付    **/
	private void platformRecharge(String data) {
		
		// Needs at least 11 fields: guid, roleId, roleName, grade, amount at index 4, come_gold at
		// 9 and free gold at 10; fields 5–8 are not read. The amount is parsed as an integer, so
		// "600" becomes 600.0f and "6.5" throws NumberFormatException, which nothing here catches.
		String[] arrData = data.split("\\|");
		// Stored in fields because payResultListener reads them later; a second recharge before
		// the first callback overwrites them.
		guid = arrData[0];
		come_gold = arrData[9];
		Free_gold = arrData[10];
		String roleId = arrData[1];
		String roleName = arrData[2];
		String roleGrade = arrData[3];
		float amount = Integer.valueOf(arrData[4]);

		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setAllowContinuousPay(false);										// 是否允许连续单笔充值
		pInfo.setCustomInfo(guid);
		pInfo.setServerId(0);
		pInfo.setRoleId(roleId);
		pInfo.setRoleName(roleName);
		pInfo.setGrade(roleGrade);
		pInfo.setAmount(amount);  // sdk 支持float 类型
		
		PayInfo info = new PayInfo();
		info.setOrder_id(guid); /*订单号*/
		info.setFree_gold(Free_gold);
		info.setIncome_channel("");
		info.setIncome_currency("CNY");
		info.setIncome_gold(come_gold);
		info.setIncome_money(arrData[4]);
		info.setIncome_pid("");
		
		// The order is recorded with Play800 before pay is called, so it is recorded even when pay
		// throws.
		Play800Data.getInstance().PaySDK(info);   // 统计充值订单

		try {
			UCGameSDK.defaultSDK().pay(getContext(), pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {

		}
	}

	/**
	 * Status 0 with an order reports the payment to Play800 and returns 41 with the UC order id.
	 * Status -500 returns 42. Any other status produces no response.
	 */
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {  
		@Override 
		public void callback(int statuscode, OrderInfo orderInfo) {
			if (statuscode == 0 && orderInfo != null) { 
				String orderId = orderInfo.getOrderId(); 
				
				/** 支付成功 **/
				Play800Data.getInstance().PayHandle(guid, come_gold, Free_gold, "");
				handlePlatformResponse(41, orderId, 0);
			}

			if (statuscode == -500) {
				
				/** 支付失败 **/
				handlePlatformResponse(42, "", 0);
			}
		}
	};
	
	
	
	/** 账号注销    **/
	private void platformAccountLogout() {
		// Response 21 is sent and the flag cleared only if logout and destroying the float button
		// do not throw.
		try {
			UCGameSDK.defaultSDK().logout();
			Activity activity = (Activity)getContext();
			UCGameSDK.defaultSDK().destoryFloatButton(activity);
			handlePlatformResponse(21, "账号注销", 0);
			isLoginPlatformAccount = false;
		} catch (UCCallbackListenerNullException e) {
			
		}
	}

	/** 账号注销后登陆    **/
	private void platformAccountAgainLogin() {
		// Does exactly the same as platformAccountLogout; any login afterwards must come from a
		// separate request.
		try {
			UCGameSDK.defaultSDK().logout();
			Activity activity = (Activity)getContext();
			UCGameSDK.defaultSDK().destoryFloatButton(activity);
			handlePlatformResponse(21, "账号注销", 0);
			isLoginPlatformAccount = false;
		} catch (UCCallbackListenerNullException e) {
			
		}
	}
	 
	/**  游戏退出游戏客户端    **/	
	private void platformExitApplication(){
		// Unlike exitPlatform, this is not gated on isInitSDK, and the exit callback result is
		// ignored.
		Activity activity = (Activity)getContext();
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
		UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				
			}
		});
	}
	
	private void exitPlatform() { 
		Activity activity = (Activity)getContext();
		// Exit result -703 keeps the game running; -702 removes the float button and kills the
		// process.
		if(isInitSDK){
			UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					if (-703 == code) {
						// 继续游戏 ;
					} else if (-702 == code) {
						
						UCGameSDK.defaultSDK().destoryFloatButton((Activity)getContext());
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}
			});
		}
		
	}
	
	
	
	
	private void createFloatButton() {
		Activity activity = (Activity)getContext();
		try {
			UCGameSDK.defaultSDK().createFloatButton(activity, new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {
					
				}
			});
			UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
			
		} catch (UCFloatButtonCreateException e) {
			  e.printStackTrace();
		}
	}
	
	
 
	private void platformEnterPlatform() {

		try {
			UCGameSDK.defaultSDK().enterUserCenter(getContext(), new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {
				}
			});
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	
    /** 此SDK  初始化 ; 
     * @param context
     * @param data
     */
	public void initPlatformSDK(final Context context , final String[] data) {	
		
		((Activity)getContext()).runOnUiThread(new Runnable() {
			public void run() {
				
				// Assigned first, so later re-initialisation, including the retries below, reuses
				// this array.
				twodata= data;
				
				try {
					// Logout notifications are handled as follows. Code -10 re-initialises with
					// initData, -11 starts login, 0 returns 21 and clears the login flag, and -2
					// performs a full logout.
					UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>() {
						public void callback(int statuscode, String msg) {
							// 注销回调
							if (statuscode == -10) {
								platforminitSDK();
							}
							if(statuscode == -11) {
								platformAccountLogin();
							}
							if(statuscode == 0) {
								handlePlatformResponse(21, "账号注销", 0);
								isLoginPlatformAccount = false;
							}
							if (statuscode == -2) {
								platformAccountLogout();
							}
						}
					});
				} catch (UCCallbackListenerNullException e1) {
				}
				
				try {
					GameParamInfo gpi = new GameParamInfo();
					// int cpId(商户编号) ；int gameId(游戏ID) ；  int serverId(服务器编号) ；
					// FeatureSwitch : boolean connectInDevelop ;  boolean createInDevelop ;
					gpi.setCpId(56289);		/* 设置游戏在UC开发者后台的游戏编号*/
					gpi.setGameId(639359);  			/* 设置游戏在UC开发者后台的游戏ID*/
					gpi.setServerId(0);   
					gpi.setFeatureSwitch(new FeatureSwitch(true, false));
					
					UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT); 			// 横屏（LANDSCAPE）竖屏（PORTRAIT）
					UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
					UCGameSDK.defaultSDK().initSDK((Activity)getContext(), UCLogLevel.DEBUG, false, gpi,
						new UCCallbackListener<String>() {
						public void callback(int code, String msg) {
							switch (code) {
							case 0:
								// 初始化SDK成功
								isInitSDK = true;
								isLoginPlatformAccount = false;
								break;
							// Each -100 failure schedules one retry after 2000 ms with the same
							// arguments. The timer cancels itself, and retries continue for as
							// long as failures repeat.
							case -100:
								//"初始化SDK失败"; 延迟后重新初始化
								final Timer timer = new Timer();
								timer.schedule(new TimerTask() {
									public void run() {
										timer.cancel();
										initPlatformSDK(context , data);
									}
								}, 2000);
								break;
								
							default:
								break;
							}
						}
					});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				
				/** 激活统计   **/
				InitDataInfo initinfo = new InitDataInfo();
				initinfo.setAid(aid); 
				initinfo.setDataKey(DataKey); 
				initinfo.setDataSite(DataSite);
				Play800Data.getInstance().ActivateSDK(getContext(), initinfo);
				
			}
		});
	}
	
	
	@Override
	public void destroy(){
		// Shows the exit dialog only when the SDK has been initialised.
		exitPlatform();
	}
	
	@Override
	public void resume(){
		if(isAgainInitSDK){
			initPlatformSDK(getContext(), twodata);
			isAgainInitSDK = false;
		}
	}
	
	/** 发出登陆指令   **/
	public class XMCheckLoginTask extends TimerTask {
		/**
		 * The timer that scheduled this task, kept so the task can cancel it.
		 */
		Timer timer;
		public XMCheckLoginTask(Timer timer) {
			this.timer = timer;
		}

		/**
		 * Starts login only if no login succeeded during the delay. Cancelling stops the timer, so
		 * it runs only once.
		 */
		public void run() {
			if(!isLoginPlatformAccount){
				platformAccountLogin();
			}
			timer.cancel();
		}
	}
	
	
	
	/**    统计相关数据		 **/
	public String DataSite ="theheros_data" ; 
	/**
	 * DataKey, DataSite and aid are sent with the activation report in initPlatformSDK.
	 */
	public String DataKey = "YOUR_DATA_KEY" ; 
	public String aid = "YOUR_AID" ; 
	/**
	 * guid, come_gold and Free_gold are set by each recharge and read by payResultListener.
	 */
	public String guid = null;
	public String Free_gold;
	public String come_gold;
}
