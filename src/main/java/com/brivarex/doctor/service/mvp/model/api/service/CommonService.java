/*
 * Declares the app's HTTP API as a Retrofit interface whose methods each return an RxJava
 * Observable of a parsed reply. Most replies come wrapped in the BaseResp envelope, with ListData
 * for paged lists. Four methods instead take a full address through @Url and a BaseRequestParams
 * body, and return the separate BaseResponse envelope. Many methods send a fixed "Domain-Name"
 * header with the value facade_doctor or jbt_core, and the rest send none. Retrofit resolves a
 * path with a leading slash against the root of the base URL's host, and a path without one
 * against the base URL's own path, so the two kinds of path can reach different addresses.
 */
package com.brivarex.doctor.service.mvp.model.api.service;

import com.brivarex.doctor.service.mvp.model.api.entity.AccessToken;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.ChinesePrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum;
import com.brivarex.doctor.service.mvp.model.api.entity.ClientInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultStatisticEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.mvp.model.api.entity.MedType;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.ModifyConsultPatientInfoReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OAddPatientReq;
import com.brivarex.doctor.service.mvp.model.api.entity.O2ODistributionActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfoWrapper;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderSimple;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.PrivacyProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ReviewNotice;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.model.api.entity.WesternPrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.YBHomeMessageCountModel;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.brivarex.doctor.service.mvp.model.api.net.BaseRequestParams;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetMsgListResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.GetUploadTokenResponse;
import com.brivarex.doctor.service.mvp.model.api.net.response.ModifyUserResponse;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.CommitComplainsReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultAppendMsgReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.DoctorRestReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SendMessageReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetPatientLabelReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingDetailRes;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommonService {

    /**
     * 发送快速登录验证码
     *
     * @param mobile
     * @return
     */
    @Headers("Domain-Name: jbt_core")
    @POST("/login/verify_code/quick_send")
    Observable<BaseResp> getVerifyCode(@Query("mobile") String mobile);

    /**
     * 修改静默时间
     *
     * @param rest_state
     * @return
     */
    @PUT("doctors/simple_rest")
    Observable<BaseResp> postDoctorOnOffLine(@Query("rest_state") int rest_state);
    /**
     * 补充快速问诊费用
     *
     * @param price
     * @return
     */
    @PUT("doctors/confirm_price")
    Observable<BaseResp> confirmPrice(@Query("price") double price);
    /**
     * 指定时间休息
     *
     * @param request
     * @return
     */
    @POST("doctors/rest")
    Observable<BaseResp> postDoctorRest(@Body DoctorRestReq request);
    /**
     * 修改医生属性
     *
     * @param updateRequest
     * @return
     */
    @PUT("doctors")
    Observable<BaseResp> putDoctorProfile(@Body EditProfileReq updateRequest);
    /**
     * 医生接单
     *
     * @param consult_id
     * @return
     */
    @PUT("consultations/{consult_id}/receive")
    Observable<BaseResp<String>> receiverOrder(@Path("consult_id") int consult_id);

    /**
     * 添加患者标签
     */
    @POST("patient_labels")
    Observable<BaseResp<UserLabel>> setPatientLabels(@Body SetPatientLabelReq request);

    /**
     * 通知复诊
     */
    @PUT("consultations/{consult_id}/notice")
    Observable<BaseResp<ReviewNotice>> setReviewTime(@Path("consult_id") int consult_id, @Query("delay") int delay);

    /**
     * 结束咨询
     */
    @PUT("consultations/{consultation_id}/doctor_finish")
    Observable<BaseResp<String>> doctorRemindFinish(@Path("consultation_id") int consultation_id);

    /**
     * 患者标签查询
     */
    @GET("patients/{patient_id}/labels")
    Observable<BaseResp<ListData<UserLabel>>> getLabels(@Path("patient_id") int patient_id);

    /**
     * 标签科室查询接口
     * 分页标签科室数据
     */

    @GET("depts/{dept_id}/labels")
    Observable<BaseResp<ListData<UserLabel>>> getDeptsLabels(@Path("dept_id") int dept_id, @QueryMap Map<String, Object> options);

    /**
     * 科室查询接口
     */
    @GET("doctor_depts")
    Observable<BaseResp<ListData<UserLabel>>> getDepartment(@QueryMap Map<String, Object> options);

    /**
     * 联系人   常用联系人
     * 模糊查询全部联系人
     */
    @GET("doctors/{doctor_id}/users")
    Observable<BaseResp<ListData<ClientInfo>>> getClientList(@Path("doctor_id") int doctor_id, @QueryMap Map<String, Object> options);

    /**
     * 医生投诉列表
     */
    @GET("doctors/complains")
    Observable<BaseResp<ListData<ComplainInfo>>> getComplains();

    /**
     * 删除患者标签
     */
    @DELETE("patients/{patient_id}/labels")
    Observable<BaseResp<String>> deleteUserLabels(@Path("patient_id") int patient_id, @Query("ids") String ids);

    /**
     * 获取历史问诊信息
     */
    @GET("patients/{patient_id}/consultations")
    Observable<BaseResp<ListData<ConsultHistory>>> getConsultationHistory(@Path("patient_id") int patient_id, @QueryMap Map<String, Object> options);

    /**
     * 提交投诉
     */
    @POST("complains")
    Observable<BaseResp<String>> commitComplains(@Body CommitComplainsReq request);


    /**
     * 用户问诊聊天
     * 发送消息
     *
     * @param request
     * @return
     */
    @POST("consultations/msg/send")
    Observable<BaseResp<ListData<MessageInfo>>> sendMessage(@Query("last_search_time") String last_search_time,
                                                            @Body SendMessageReq request);


    /**
     * 删除消息
     */
    @DELETE("/consultation_msg/{msg_id}")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> deleteMessage(@Path("msg_id") int msg_id);


    /**
     * 获取问诊信息详情
     *
     * @param consult_id
     * @return
     */
    @GET("/consultations/{consult_id}")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ConsultInfo>> getConsultInfoDetail(@Path("consult_id") int consult_id);

    /**
     * 延长咨询时间
     */
    @PUT("/consultation/{consultation_id}/end_time")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp> delayConsultEndTime(@Path("consultation_id") int consultation_id, @Query("consult_end_time") int consult_end_time);

    /**
     * 获取消息列表
     *
     * @return
     */
    @POST
    Observable<BaseResponse<GetMsgListResponse>> getMsgList(@Url String url, @Body BaseRequestParams body);

    /**
     * 修改个人信息
     */
    @POST
    Observable<BaseResponse<ModifyUserResponse>> modifyUserInfo(@Url String url, @Body BaseRequestParams body);

    /**
     * 获取上传token
     */
    @POST
    Observable<BaseResponse<GetUploadTokenResponse>> getUploadToken(@Url String url, @Body BaseRequestParams body);

    /**
     * 上传pushid
     *
     * @param url
     * @param body
     * @return
     */
    @POST
    Observable<BaseResponse<Object>> uploadPushId(@Url String url, @Body BaseRequestParams body);


    /**
     * Sends a GET with no query parameters to the same rooted path and header as
     * getYBConsultInService. Because Retrofit drops Integer query values that are null,
     * getYBConsultInService(null, null) sends the same request as this method. Both methods parse
     * the reply as a plain List inside BaseResp rather than a paged ListData, so they take no page
     * or per values. The caller gets every in-progress item in one reply.
     */
    @GET("/consultInquiry/doing")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<ConsultInService>>> getConsultInService();

    /***
     * 更改问诊时间设置
     * @param onlineTime 在线时间段
     * @return
     */
    @PUT("/doctors/onlineTime")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<Boolean>> modifyDoctorOnlineTime(@Query("online_time") String onlineTime);

    /**
     * 接单池列表
     */
    @GET("consultations/un_confirm")
    Observable<BaseResp<ListData<ConsultInfo>>> getUnConfirmConsultations(@QueryMap Map<String, Object> options);


    /**
     * 工作间内列表
     */

    @GET("doctors/{doctor_id}/patients")
    Observable<BaseResp<ListData<Patient>>> getPatients(@Path("doctor_id") int doctor_id, @QueryMap Map<String, Object> options);

    /**
     * 医生的问诊列表
     */
    @GET("consultations/doctor_consultations")
    Observable<BaseResp<ListData<ConsultInfo>>> getDoctorConsultations(@QueryMap Map<String, Object> options);


    /**
     * 科室列表
     *
     * @return
     */
    @GET("/depts")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<UserLabel>>> getDepts(@Query("invite_code") String inviteCode, @Query("dept_name") String deptName, @Query("page") int page, @Query("per") int per);

    /**
     * 获取疾病列表
     *
     * @return
     */
    @GET("diseases")
    Observable<BaseResp<DiseaseResponse>> getDisease(@Query("per") int per, @Query("page") int page, @Query("dept_id") String dept_id);

    /**
     * 提交处方
     *
     * @param consult_id 问诊id
     * @return
     */
    @POST("/consultations/{consultation_id}/prescriptions")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp> modifyPrescription(@Path("consultation_id") int consult_id, @Query("fire_watch_flag") Boolean fireWatchFlag, @Body PrescriptionInfo info);

    /**
     * 检查手机号是否注册过
     */
    @GET("/permit/user/exist")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<Boolean>> checkUser(@Query("mobile") String mobile);

    /**
     * 获取默认处方信息
     */
    @GET("/consultations/{consultation_id}/default_prescription")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<PrescriptionInfo>> getDefPrescription(@Path("consultation_id") int consultation_id);

    /**
     * 疾病搜索结果列表
     */
    @GET("/diseases")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<DiseaseEntity>>> getDiseasesList(@Query("disease_name") String diseaseName, @Query("page") int page, @Query("per") int per);

    /**
     * 西药药品分类查询
     */
    @GET("/product/types")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<MedType>>> westCategoryList();

    /**
     * 获取收入信息
     */
    @GET("doctors/incomes")
    Observable<BaseResp<DoctorBalance>> getDoctorBalance();

    /**
     * 获取收入详情
     */
    @GET("income_details/doctors")
    Observable<BaseResp<IncomeDetailResponse>> getIncomeDetail(@Query("per") int per, @Query("page") int page);

    /**
     * 设置推荐语
     */
    @PUT("/doctor_sign")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp> modifyDoctorSign(@Query("sign") String sign);

    /**
     * 获取推荐语
     */
    @GET("/doctor_sign")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> getDoctorSign();

    /**
     * 获取医生问诊类型设置
     */
    @GET("/doctor_consult_types/doctor")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<ServerType>>> getServerTypes();

    /**
     * 获取医生问诊类型设置(包括快速问诊)
     */
    @GET("/doctor_consult_types/doctor/with_quick_consult")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ServerTypeWithQuickData>> getServerTypesWithQuick();


    /**
     * 设置问诊类型(包括快速问诊)
     */
    @POST("/doctor_consult_types/multiple/with_quick_consult")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp> setServerTypesWithQuick(@Body ServerTypeWithQuickData serverTypes);

    /**
     * 设置问诊类型
     */
    @POST("/doctor_consult_types/multiple")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp> setServerTypes(@Body List<ServerType> serverTypes);

    /**
     * 设置医生忙碌状态
     */
    @POST("/doctors")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp> setServerState(@Query("rest_state") int state);

    /**
     * 获取最近处方信息列表
     */
    @GET("/prescriptions/recent/details/{patient_identity_no}")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<RecentPrescriptionDetailEntity>>> getPrescriptionsRecentDetails(@Path("patient_identity_no") String patientIdentityNo);

    /**
     * 获取处方图片
     */
    @GET("/prescriptions/pdf/{prescription_no}")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> getPdfImage(@Path("prescription_no") String prescriptionNo);

    /**
     * 获取处方文件
     */
    @GET("/prescriptions/pdf/{prescription_no}")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> getPrescriptionsFile(@Path("prescription_no") String prescriptionNo);


    /**
     * 获取医生订单列表
     */
    @GET("/consultations/doctor_consultations")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<OrderInfo>>> getDoctorConsultations(@Query("out_type") Integer outType, @Query("special_flag") Integer specialFlag,
                                                                     @Query("state") Integer state, @Query("page") int page, @Query("per") int per);

    /**
     * 获取未确认订单
     */
    @GET("/consultInquiry/un_confirm")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<Order>>> getPoolOrders(@Query("consult_type") Integer consultType, @Query("last_search_time") String lastSearchTime,
                                                    @Query("sort") Integer sort, @Query("inquiry_type") Integer inquiryType);

    /**
     * 分页获取未确认订单
     */
    @GET("/inquiry/un_confirm")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<Order>>> getPoolOrdersByConsult(@Query("consult_type") Integer consultType, @Query("last_search_time") String lastSearchTime,
                                                                 @Query("sort") Integer sort, @Query("special_flag") Integer specialFlag,
                                                                 @Query("source") Integer source, @Query("per") Integer pageSize, @Query("page") Integer pageIndex);

    /**
     * 用药指南科室数据
     */
    @GET("/inquiry/pharmacy/departments")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<Department>>> getMedGuideDepartments();

    /**
     * 获取用药指南药品信息
     */
    @GET("/inquiry/pharmacy/medicine_query")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<MedGuideMedicine>>> queryMedGuidedMedicines(@Query("key") String key, @Query("consult_id") Integer consultId,
                                                                             @Query("page") Integer page, @Query("per") Integer per);

    /**
     * 查询药品说明
     */
    @GET("/medicines/{med_id}/instruction")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> getMedInstruction(@Path("med_id") String medId);

    /**
     * 提交用药指南
     */
    @POST("/inquiry/consultations/{consultation_id}/pharmacy/prescriptions")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> submitMedGuide(@Path("consultation_id") Integer consultationId, @Body MedGuideSubmitData submitData);

    /**
     * 上传文件
     */
    @POST("/upload")
    @Headers("Domain-Name: facade_doctor")
    @Multipart
    Observable<BaseResp<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 轮询问诊更新状态
     */
    @GET("consultations/update_flag")
    Observable<BaseResp<PollingStatusRes>> pollingStatus(@QueryMap Map<String, Object> options);

    /**
     * 已完成订单
     */
    @GET("/consultInquiry/finished")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<FinishedOrder>>> getFinishedOrder(@Query("sort") Integer sort, @Query("inquiry_type") Integer inquiryType,
                                                                   @Query("page") int page, @Query("per") int per);

    /**
     * Takes no path, query or body values, so every call sends the same GET with the facade_doctor
     * header, and the caller cannot narrow the counts. The reply is read into a single
     * YBHomeMessageCountModel inside BaseResp, not a list.
     */
    @GET("/consultInquiry/count")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<YBHomeMessageCountModel>> getMessageCount();

    /**
     * 医生确认接单
     * @param outType
     * @param consultNo
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/consultInquiry/{out_type}/{consult_no}/accept")
    Observable<BaseResp> acceptOrderCommon(@Path("out_type") Integer outType, @Path("consult_no") String consultNo);
    /**
     * 中药查询
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/inquiry/medicines/chinese/medicine_query")
    Observable<BaseResp<List<ChineseMed>>> invokeChineseMedList(@Query("key") String key, @Query("show_unsell") Boolean showUnsell);

    /**
     * 获取随访中患者列表
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/single/disease/consulting")
    Observable<BaseResp<ListData<ChronicConsultPatient>>> queryChronicConsultingPatientList(@Query("page") Integer page, @Query("per") Integer per);

    /**
     * 获取慢病患者列表
     * @param patientName
     * @param page
     * @param per
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/single/disease/consult/list")
    Observable<BaseResp<ListData<ChronicConsultPatient>>> queryChronicPatientList(@Query("patient_name") String patientName, @Query("page") Integer page, @Query("per") Integer per);

    /**
     * 药品查询
     * @param consultationId
     * @param keyword
     * @param page
     * @param per
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/medicines/standard/medicine_query")
    Observable<BaseResp<ListData<MedicineEntity>>> getMedicineList(@Query("consultation_id") int consultationId, @Query("key") String keyword, @Query("page") int page, @Query("per") int per);

    /**
     * 搜索常用处方
     * @param keyword
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/chinese/medicines/commonUsePrescription")
    Observable<BaseResp<List<CommonChinesePrescription>>> searchCommonUsePrescriptions(@Query("name") String keyword);

    /**
     * 删除常用处方
     * @param id
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @DELETE("/chinese/medicines/commonUsePrescription/{id}")
    Observable<BaseResp<Boolean>> deleteCommonPrescriptions(@Path("id") Integer id);

    /**
     * 添加常用方
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/chinese/medicines/commonUsePrescription")
    Observable<BaseResp<Boolean>> addCommonPrescription(@Body CommonChinesePrescription commonUsePrescription);

    /**
     * 修改常用方
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/chinese/medicines/commonUsePrescription/{id}")
    Observable<BaseResp<Boolean>> modifyCommonPrescription(@Path("id") Integer id, @Body CommonChinesePrescription commonUsePrescription);

    /**
     * 获取即将超时的订单
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/consultation/will_time_out")
    Observable<BaseResp<OrderSimple>> getWillTimeoutOrder();

    /**
     * 获取医生端隐私协议
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/permit/doctors/privacy_protocol")
    Observable<BaseResp<PrivacyProtocolEntity>> getProtocol(@Query("plat") String plat);

    /**
     * 确认同意医生端协议
     * @param protocol_id
     * @return
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/doctors/update_protocol/{protocol_id}")
    Observable<BaseResp> agreeReg(@Path("protocol_id") Integer protocol_id);

    /**
     * 医生视频通知
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/doctor/video")
    Observable<BaseResp> watchDoctorVideo();

    /**
     * 医生扣减通知
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/doctor/deduct")
    Observable<BaseResp> watchDeduct();

    /**
     * 获取公告未读数量
     */
    @GET("/notice/un_read/count")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<Integer>> getUnreadAnnounceCount();



    /**
     * 获取最新版本信息
     *
     * @param plat 平台
     * @return 最新版本信息
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/app/{plat}")
    Observable<BaseResp<AppVersionEntity>> getAppVer(@Path("plat") String plat);

    /**
     * 查询单个西药信息
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/inquiry/medicines/western/medicine_detail/{product_id}")
    Observable<BaseResp<WestMed>> getProductDetail(@Path("product_id") Integer product_id);

    /**
     * 添加O2O问诊患者
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/o2o/consult/{consult_id}/patients")
    Observable<BaseResp<String>> addO2OPatient(@Path("consult_id") Integer consultId, @Body O2OAddPatientReq request);

    /**
     * 用药安全检查
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/inquiry/pharmacy/fireWatch")
    Observable<BaseResp> firewatch(@Body FirewatchReqData request);

    /**
     * 获取最新公告
     */
    @GET("/notice")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<Announcement>> getAnnouncement();

    /**
     * 获取历史公告列表
     */
    @GET("/history/notice")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<Announcement>>> getAnnouncementList(@Query("page") Integer page, @Query("per") Integer per);

    /**
     * 获取下级地区列表
     */
    @GET("/areas/parent/{parent_id}")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<Area>>> getAreasList(@Path("parent_id") Long parentId);

    /**
     * 根据订单号获取中药处方详情
     */
    @GET("/inquiry/consultations/{order_no}/chinese/prescriptions")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ChinesePrescriptionDetail>> getChinesePrescriptionDetailByOrderNo(@Path("order_no") String orderNo);

    /**
     * 获取慢病问诊中数量
     */
    @GET("/single/disease/consulting/num")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ChronicMessageNum>> getChronicMessageNum();

    /**
     * 获取问诊统计
     */
    @GET("/consultations/statistics")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ConsultStatisticEntity>> getConsultStatistic();

    /**
     * 获取医生职称列表
     */
    @GET("doctors/job_titles")
    Observable<BaseResp<List<JobTitle>>> getDoctorJobTitles();

    /**
     * 获取医生当前状态
     */
    @GET("/doctor/current_state")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<DoctorStatus>> getDoctorStatus();

    /**
     * 获取历史中药处方
     */
    @GET("/chinese/medicines/hisPrescription")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<HistoryChinesePrescription>>> getHistoryChinesePrescriptions(@Query("patient_id") Integer patientId,
                                                                                              @Query("page") Integer page, @Query("per") Integer per);

    /**
     * 获取问诊订单列表
     */
    @GET("/consultInquiry/list")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ListData<OrderInfo>>> getInquiryDoctorList(@Query("out_type") Integer outType, @Query("special_flag") Integer specialFlag,
                                                                   @Query("state") Integer state, @Query("page") int page, @Query("per") int per);

    /**
     * 获取药品单位
     */
    @GET("/permit/codes/med")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<MedUnitEntity>> getMedUnit();

    /**
     * 获取O2O分销活动信息
     */
    @GET("/o2o/distribution_activity/doctor")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<O2ODistributionActivity>> getO2ODistributionActivityInfo();

    /**
     * 获取O2O问诊患者列表
     */
    @GET("/o2o/consult/{consult_id}/patients")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<O2OPatientInfoWrapper>> getO2OPatientList(@Path("consult_id") Integer consultId);

    /**
     * 查询是否有无属性订单
     */
    @GET("/inquiry/has_no_property")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<Integer>> getOrderHaveProperty();

    /**
     * 推荐语预览
     */
    @GET("/doctor_sign/preview")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<String>> getSignPreview(@Query("sign") String sign);

    /**
     * 根据订单号获取西药处方详情
     */
    @GET("/inquiry/consultations/{order_no}/western/prescriptions")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<WesternPrescriptionDetail>> getWesternPrescriptionDetailByOrderNo(@Path("order_no") String orderNo);

    /**
     * 获取进行中的问诊
     */
    @GET("/consultInquiry/doing")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<ConsultInService>>> getYBConsultInService(@Query("sort") Integer sort, @Query("inquiry_type") Integer inquiryType);

    /**
     * 获取医生未接诊的问诊
     */
    @GET("/inquiry/doctor/did_not_see")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<List<DoctorDidNotSeeEntity>>> invokeInquiryCancelOrder();

    /**
     * 查询协议状态
     */
    @GET("/protocol/doctor/has_protocol")
    @Headers("Domain-Name: facade_doctor")
    Observable<BaseResp<ProtocolEntity>> invokeProtocolState();

    /**
     * 退出登录
     */
    @Headers("Domain-Name: jbt_core")
    @POST("/revoke")
    Observable<BaseResp> logout();

    /**
     * 标记医生未接诊
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/inquiry/doctor/mark/did_not_see/{consult_id}")
    Observable<BaseResp> markInquiryDoctorDidNotSee(@Path("consult_id") Integer consultId);

    /**
     * 修改问诊患者信息
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/o2o/consult/{consult_id}/updateRequest/{patient_id}")
    Observable<BaseResp> modifyConsultPatientInfo(@Path("consult_id") Integer consultId, @Path("patient_id") String patientId, @Body ModifyConsultPatientInfoReq request);

    /**
     * 轮询问诊消息及状态
     */
    @GET("consultations/{consultation_id}/msg_and_state")
    Observable<BaseResp<PollingDetailRes>> pollingDetailMsgList(@Path("consultation_id") int consultationId,
                                                               @Query("last_search_time") String lastSearchTime);

    /**
     * 提交问诊小结
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/consultation/{consultation_id}/summary")
    Observable<BaseResp> putConsultSummary(@Path("consultation_id") int consultationId, @Body ConsultSummaryReq request);

    /**
     * 验证码登录
     */
    @Headers("Domain-Name: jbt_core")
    @POST("/login/verify_code/submit")
    Observable<BaseResp<AccessToken>> quickLogin(@Query("mobile") String mobile, @Query("verify_code") String verifyCode,
                                                 @Query("channel_id") String channelId);

    /**
     * 发送追加消息
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/doctor/consultation_msg")
    Observable<BaseResp> sendAppendMsg(@Body ConsultAppendMsgReq request);

    /**
     * 提交问诊小结
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/inquiry/{consult_id}/summary")
    Observable<BaseResp> sendInquiryConsultSummary(@Path("consult_id") int consultId, @Body ConsultSummaryReq request);

    /**
     * 设置问诊消息已读
     */
    @Headers("Domain-Name: facade_doctor")
    @PUT("/consultInquiry/{consultation_id}/readMsg")
    Observable<BaseResp<Boolean>> setConsultMsgRead(@Path("consultation_id") Integer consultationId);

    /**
     * 当前登录医生信息
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/doctors/current")
    Observable<BaseResp<DoctorInfo>> getCurrentDoctor();

    /**
     * 医生邀请入驻的分享标题与文案
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/doctors/invite")
    Observable<BaseResp<DoctorInvite>> getDoctorInvite();

    /**
     * 快捷回复列表
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/quick_replies")
    Observable<BaseResp<ListData<QuickReply>>> getQuickReplies(@Query("page") int page, @Query("per") int per);

    /**
     * 添加快捷回复
     */
    @Headers("Domain-Name: facade_doctor")
    @POST("/quick_replies")
    Observable<BaseResp<QuickReply>> addQuickReply(@Body QuickReply reply);

    /**
     * 删除快捷回复
     */
    @Headers("Domain-Name: facade_doctor")
    @DELETE("/quick_replies/{id}")
    Observable<BaseResp> deleteQuickReply(@Path("id") int id);

    /**
     * 当前医生最近一次审核记录（从未提交审核时为空）
     */
    @Headers("Domain-Name: facade_doctor")
    @GET("/doctors/audits/last")
    Observable<BaseResp<AuditInfo>> lastAudit();
}
