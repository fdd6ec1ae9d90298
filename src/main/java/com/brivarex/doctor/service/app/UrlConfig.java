/*
 * Collects the H5 page, protocol and media addresses the app opens, most of them String.format
 * templates whose placeholders take the login token, order or patient identifiers and the platform
 * code. IS_TEST_SERVER mirrors the build flag; none of the addresses shown here change with its
 * value.
 */
package com.brivarex.doctor.service.app;

import com.brivarex.doctor.service.BuildConfig;

/**
 * Placeholders such as %1s, %2d and %3s set widths, not argument positions, so arguments are used
 * in the order given; a %d slot such as patient_id needs an integer, and passing a String there
 * makes String.format throw.
 */
public interface UrlConfig {

    /**
     * 切换线上服和测试服
     */
    boolean IS_TEST_SERVER = BuildConfig.TEST_SERVER;

    /**
     * h5访问主地址
     */
    String URL_YBDOCTOR_HOME = "https://h5.doctor-app.example/#/";

    //协议通用
    String URL_USER_PROTOCOL = "https://pub.health-app.example/userProtocol?plat=%s";
    String URL_PROTOCOL = "https://pub.health-app.example/protocol?plat=%s";
    /**
     * Takes two arguments: the path segment first, then the plat value.
     */
    String URL_PREREGISTRATION = "https://pub.health-app.example/preregistration/%s?plat=%s";

    /**
     * The token is embedded after the #, so a link formatted with an old token keeps it; format
     * the link again after the token changes.
     */
    String URL_DOCTOR_HOME = "https://h5.doctor-app.example/#/doctorHome?token=%s"; //进入我的主页
    /**
     * Arguments go order number first, then token.
     */
    String URL_ORDER_DETAILS = "https://h5.doctor-app.example/#/orderDetails?order_no=%s&token=%s";

    //医药商城
    /**
     * 开单
     */
    String URL_PERSCRIPT_ORDER = "https://h5.doctor-app.example/#/perscriptOrder?token=%s";
    /**
     * 药房
     */
    String URL_MEDROOM = "https://h5.doctor-app.example/#/medroom?token=%s";
    /**
     * 药品详情
     */
    String URL_DRUG_DETAIL = "https://h5.doctor-app.example/#/drugDetail?token=%s&product_id=%s";

    //健康记录 & 慢病记录
    String PATIENT_HEALTH_RECORD = "https://h5.doctor-app.example/#/patientRecord?yyb_user_id=%1s&patient_id=%2d&token=%3s";

    /**
     * 患者管理
     */
    String PATIENT_MANAGE_URL = "https://h5.doctor-app.example/#/patientManage?token=%s";

    /**
     * 只用评估判断是否上传了 档案评估记录分为 舒肝评估、疾病评估
     */
    String PATIENT_HEALTH_RECORD_JUDGE = "https://h5.doctor-app.example/#/addReport?id=%1s&consult_no=%2s&token=%3s";

    /**
     * 评估详情
     */
    String PATIENT_HEALTH_RECORD_JUDGE_DETAIL = "https://h5.doctor-app.example/#/evaluationDetail?id=%1s&consult_no=%2s&token=%3s";

    /**
     * 积分
     */
    String SCORE_URL = "https://h5.doctor-app.example/#/integral?token=%s";

    /**
     * 健康结果
     */
    String PHYSICAL_RESULT = "https://h5.doctor-app.example/#/bodyResult?token=%s&id=%s";

    /**
     * 收益
     */
    String URL_MY_INCOME = "https://h5.doctor-app.example/#/myIncome?token=%s";

    /**
     * 意见反馈
     */
    String URL_FEEDBACK = "https://h5.doctor-app.example/#/opinionUpload?token=%s";

    /**
     * 编辑医生资料
     */
    String URL_EDIT_DOCTOR_INFO = "https://h5.doctor-app.example/#/editDoctorInfo?token=%s";

    /**
     * 新手教程
     */
    String VIDEO_URL = "https://media.example/movie/doctorEducation.mp4";

    /**
     * 信息分享列表
     */
    String URL_INF_SHARE_LIST = "https://h5.doctor-app.example/#/static/infoShareForAndroid";

    //患者中心
    String URL_YEAR_CONSULT_RECORD = "https://h5.doctor-app.example/#/yearConsultRecord?token=%s&consult_no=%s";

    //患者动态数据详情列表
    String PATIENT_DYNAMIC_DATA_READ = "https://h5.doctor-app.example/#/dynamicDataDetail?id=%1s&patient_id=%2d&consult_no=%3s&token=%4s";

    //已发布的用药指南
    String MED_GUIDE_DETAIL = "https://h5.doctor-app.example/#/medUseGuidePrescriptionDetail?token=%s&prescription_id=%s";

    //收益规则 公告
    String ANNOUNCEMENT_URL="https://h5.doctor-app.example/#/announcement?token=%s&id=%d";

    // 信息采集列表
    String URL_INF_COLLECT_LIST = "https://h5.doctor-app.example/#/static/infoCollectForAndroid";
}
