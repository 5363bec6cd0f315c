/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit builds the
 * implementation at runtime. Each method's annotations give the HTTP verb, a path and how each
 * argument is sent: as a query parameter, a URL path segment, a url-encoded form field, a
 * multipart part or a prebuilt body. No path starts with a slash, so each one resolves against the
 * base URL's own path, and that base URL must end in a slash. Every method but the last returns an
 * RxJava Observable, which needs an RxJava 2 call adapter on the Retrofit instance and sends its
 * request each time it is subscribed.
 */
package app.api;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.BuyInfo;
import com.zalvedor.common.bean.CityBean;
import com.zalvedor.common.bean.ClassBean;
import com.zalvedor.common.bean.CollectionProductResult;
import com.zalvedor.common.bean.CreateCoursePlanBean;
import com.zalvedor.common.bean.CreateErrorPracticeBean;
import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.ErrorQuestionBean;
import com.zalvedor.common.bean.ErrorQuestionListBean;
import com.zalvedor.common.bean.ErrorQuestionPracticeBean;
import com.zalvedor.common.bean.ExamAllMajorByUserBean;
import com.zalvedor.common.bean.EvaluateReportListBean;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.ExamBaseCITBean;
import com.zalvedor.common.bean.ExamBaseIQBean;
import com.zalvedor.common.bean.ExamCITACBean;
import com.zalvedor.common.bean.ExamQueryPaperInfoBean;
import com.zalvedor.common.bean.ExamReportNewestBean;
import com.zalvedor.common.bean.ExamViewReportData;
import com.zalvedor.common.bean.ExamWrongExercisesBean;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.FilterOptionList;
import com.zalvedor.common.bean.GradeBean;
import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HomeProductBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.IndexInfoBean;
import com.zalvedor.common.bean.InputSubjectScoreBean;
import com.zalvedor.common.bean.KnowLedgeParent;
import com.zalvedor.common.bean.ListProductTestLib;
import com.zalvedor.common.bean.LoginResultBean;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;
import com.zalvedor.common.bean.MarQuestionBean;
import com.zalvedor.common.bean.MarkQuestionBean;
import com.zalvedor.common.bean.MessageBean;
import com.zalvedor.common.bean.MessageInfo;
import com.zalvedor.common.bean.MsgCount;
import com.zalvedor.common.bean.MyCollectionBean;
import com.zalvedor.common.bean.MySelectReportListBean;
import com.zalvedor.common.bean.OccupationInterestReportsBean;
import com.zalvedor.common.bean.OrderDetailBean;
import com.zalvedor.common.bean.OrderListBean;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.QuestionListBean;
import com.zalvedor.common.bean.RecommendProductList;
import com.zalvedor.common.bean.RegisterResultBean;
import com.zalvedor.common.bean.RreferenceReportListBean;
import com.zalvedor.common.bean.SaveAnswerBean;
import com.zalvedor.common.bean.SchoolBean;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.zalvedor.common.bean.StageAndLevelBean;
import com.zalvedor.common.bean.StudentInfo;
import com.zalvedor.common.bean.SubjectChooseExamStatus;
import com.zalvedor.common.bean.TestHistoryBean;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.UpLoadImageResult;
import com.zalvedor.common.bean.UploadAnswerImgBean;
import com.zalvedor.common.bean.UserQuestionStatistics;
import com.zalvedor.common.bean.UserRegister;
import com.zalvedor.common.bean.WxPayModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Api 管理
 */
public interface ApiService {

    /**
     * 创建错题练习
     *
     * @param requestBody
     * @return
     */
    @POST("errorPractice/createErrorPractice")
    Observable<HttpResult<CreateErrorPracticeBean>> createErrorPractice(
            @Body RequestBody requestBody
    );

    /**
     * A POST with no parameters at all, so Retrofit sends an empty request body. The result type
     * is Object, so whatever the converter builds from the payload carries no typed fields.
     * Callers can only rely on the HttpResult wrapper itself.
     */
    @POST("news/readAllNews")
    Observable<HttpResult<Object>> readAllNews();

    /**
     * 我标记的题列表
     *
     * @return
     */
    @POST("mark/listMarkedQuestion")
    Observable<HttpResult<MarQuestionBean>> listMarkedQuestions(
            @Body RequestBody requestBody
    );

    /**
     * 删除消息
     *
     * @param userMessageId
     * @return
     */
    @FormUrlEncoded
    @POST("news/deleteMessage")
    Observable<HttpResult<Object>> deleteMessage(
            @Field("userMessageId") int userMessageId
    );

    /**
     * 显示知识结构树，不同维度树列表就是知识原件列表
     *
     * @param subjectId
     * @return
     */
    @GET("errorPractice/makeKnowledgeTree")
    Observable<HttpResult<List<KnowLedgeParent>>> getKnowledgeTree(
            @Query("subjectId") int subjectId
    );

    /**
     * 订单详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("order/userOrderDetail")
    Observable<HttpResult<OrderDetailBean>> getUserOrderDetail(
            @Field("orderNo") String orderNo
    );

    /**
     * Returns BaseBean directly instead of an HttpResult wrapper, so subscribers read status from
     * BaseBean itself. The RequestBody is sent exactly as built, with its own content type, so the
     * caller owns the encoding. getFillInfo under the same preference prefix reads this data back
     * as UserRegister.
     */
    @POST("preference/saveFillInfo")
    Observable<BaseBean> saveFillInfo(
            @Body RequestBody requestBody
    );

    /**
     * A GET with no query parameters, typed as Object like the other status-only calls. The caller
     * must inspect the converted payload itself, because nothing here maps it to a bean. Each
     * subscription sends a fresh request, so resubscribing re-queries the status.
     */
    @GET("preference/getEntryStatus")
    Observable<HttpResult<Object>> getEntryStatus(
    );

    /**
     * 根据ID查询套卷详情
     *
     * @param productId
     * @return
     */
    @GET("product/{productId}")
    Observable<HttpResult<TestPaperDetailBean>> getProductDetail(
            @Path("productId") int productId
    );

    /**
     * 消息详情
     *
     * @param userMessageId
     * @return
     */
    @FormUrlEncoded
    @POST("news/getMessageInfo")
    Observable<HttpResult<MessageInfo>> getMessageInfo(
            @Field("userMessageId") int userMessageId
    );

    /**
     * 首页套卷
     *
     * @param stageId
     * @return
     */
    @GET("product/homeProduct")
    Observable<HttpResult<HomeProductBean>> getHomeProduct(
            @Query("stageId") int stageId
    );

    /**
     * Both ids are Strings sent as form fields, and Retrofit omits a Field whose value is null
     * instead of sending it empty. The same schoolId and stageId pair is also sent by addClass,
     * and listStages takes the same schoolId.
     */
    @FormUrlEncoded
    @POST("student/listClass")
    Observable<HttpResult<List<ClassBean>>> listClasses(
            @Field("schoolId") String schoolId,
            @Field("stageId") String stageId
    );

    /**
     * The province value is an int, so it is always sent, and 0 goes out as "0". listProvinces,
     * listCities and listDistricts all return CityBean lists. One bean type therefore serves every
     * area level, with listDistricts taking a city value the same way.
     */
    @FormUrlEncoded
    @POST("area/listCity")
    Observable<HttpResult<List<CityBean>>> listCities(
            @Field("province") int province
    );

    /**
     * A GET where source becomes the query string, e.g. source=2 gives
     * jobInterest/buyInfo?source=2 appended to the base URL. Because the parameter is a primitive
     * int it can never be left out.
     */
    @GET("jobInterest/buyInfo")
    Observable<HttpResult<BuyInfo>> getBuyInfo(
            @Query("source") int source
    );

    /**
     * 删除错题
     *
     * @param questionId
     * @return
     */
    @FormUrlEncoded
    @POST("errorbook/deleteErrorQuestion")
    Observable<HttpResult<Object>> deleteErrorQuestions(
            @Field("questionIds") String questionId
    );

    /**
     * Takes no arguments and reads a list of InputSubjectScoreBean under report/optional.
     * saveInputScore posts to the same prefix with a caller-built body. The two share no type in
     * this interface, so the body's shape is up to the caller.
     */
    @GET("report/optional/getPastScore")
    Observable<HttpResult<List<InputSubjectScoreBean>>> getPastScores(
    );

    /**
     * 获取错题库试题详情
     *
     * @param practiceId
     * @return
     */
    @GET("errorPractice/queryErrorPracticeDetail/{practiceId}")
    Observable<HttpResult<List<ExamWrongExercisesBean>>> getErrorPracticeDetail(
            @Path("practiceId") String practiceId
    );

    /**
     * examRecordId replaces the {examRecordId} segment and Retrofit URL-encodes it, so a slash in
     * the id cannot add a path level. A null id makes Retrofit throw IllegalArgumentException when
     * the request is built. getErrorPracticeAnswerSheet returns the same ExamAnswerSheetBean list
     * for error-practice records.
     */
    @GET("exam/getAnswerSheet/{examRecordId}")
    Observable<HttpResult<List<ExamAnswerSheetBean>>> getExamAnswerSheet(
            @Path("examRecordId") String examRecordId
    );

    /**
     * All selected codes travel in one form field, so the caller must join several codes into this
     * single String. The separator is not fixed here. The response is a bare BaseBean, unlike
     * listAllMajors and listSelectedMajors, which read through HttpResult.
     */
    @FormUrlEncoded
    @POST("majorSelect/submitLikeMajor")
    Observable<BaseBean> submitLikeMajor(
            @Field("majorCodes") String majorCodes
    );

    /**
     * A parameterless GET returning GradeBean entries. getSelectDictionary is a separate call
     * under the same select prefix that returns FilterOptionList, so the two are not
     * interchangeable.
     */
    @GET("select/getHomeSelectDictionary")
    Observable<HttpResult<List<GradeBean>>> getHomeSelectDictionary(
    );

    /**
     * A GET with no arguments; the statistics depend on no parameter passed here. Each
     * subscription issues a new request, so cache the result if it is shown on several screens.
     */
    @GET("exam/getUserExamStat")
    Observable<HttpResult<UserQuestionStatistics>> getUserExamStat(
    );

    /**
     * 修改密码前校验验证码
     *
     * @param telephone
     * @return
     */
    @FormUrlEncoded
    @POST("student/updatePwdCheckCard")
    Observable<HttpResult<Object>> updatePwdCheckCard(
            @Field("telephone") String telephone,
            @Field("code") String code
    );

    /**
     * Every map entry becomes one url-encoded form field. Values are turned into strings by the
     * converter's string conversion, which by default is toString. A null key or value makes
     * Retrofit throw IllegalArgumentException, so filter out empty entries first. loginStudent
     * returns the same LoginResultBean from student/login.
     */
    @FormUrlEncoded
    @POST("student/loginByTel")
    Observable<HttpResult<LoginResultBean>> loginByTel(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * A POST with no body or fields, so Retrofit sends an empty body. It is the top of the area
     * chain whose CityBean lists feed listCities and then listDistricts.
     */
    @POST("area/listProvince")
    Observable<HttpResult<List<CityBean>>> listProvinces(
    );

    /**
     * A parameterless GET returning ExamAllMajorByUserBean. It reads what submitLikeMajor writes
     * only in the sense that both sit under majorSelect; the types differ and nothing here links
     * their fields.
     */
    @GET("majorSelect/getMajorByUser")
    Observable<HttpResult<ExamAllMajorByUserBean>> listSelectedMajors(
    );

    /**
     * A GET with no arguments under occupation_interest; getOccupationInterestReports posts a body
     * to the same prefix for the report list. Uploading answers through uploadOccupationInterest
     * is a separate POST returning ExamCITACBean.
     */
    @GET("occupation_interest/reportNewest")
    Observable<HttpResult<ExamReportNewestBean>> getNewestOccupationReport(
    );

    /**
     * Returns the full major list with no filter argument, so any narrowing happens client side or
     * server side by session. Compare listSelectedMajors, which returns a different bean.
     */
    @GET("majorSelect/getAllMajor")
    Observable<HttpResult<List<MajorSelectGetAllMajorBean>>> listAllMajors(
    );

    /**
     * 获取所有筛选条件
     *
     * @param subjectId
     * @return
     */
    @GET("select/getSelectBySubject")
    Observable<HttpResult<FilterOptionList>> getSelectBySubject(
            @Query("subjectId") int subjectId
    );

    /**
     * Both ints become query parameters in declaration order, e.g. source=1, type=3 gives
     * imageBanner/getImageUrl?source=1&type=3. The result is untyped Object, so the caller must
     * pull the URL out of the converted payload.
     */
    @GET("imageBanner/getImageUrl")
    Observable<HttpResult<Object>> getImageBanner(
            @Query("source") int source,
            @Query("type") int type
    );

    /**
     * 重置密码
     *
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("student/updatePassword")
    Observable<HttpResult<Object>> updatePassword(
            @Field("password") String password,
            @Field("telephone") String telephone
    );

    /**
     * productId and source are primitive ints, so both fields are always sent. CreateOrderResult
     * is also the result of createReportOrder and createReportOrderNew, so the three order calls
     * can share the code that handles the response. The payment calls later take an outTradeNo or
     * orderNo String or an int orderId, not this bean.
     */
    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<HttpResult<CreateOrderResult>> createOrder(
            @Field("productId") int productId,
            @Field("source") int source
    );

    /**
     * 批量删除收藏
     *
     * @param requestBody
     * @return
     */
    @POST("collect/product/removeCollectBatch")
    Observable<HttpResult<Object>> removeCollectBatch(
            @Body RequestBody requestBody
    );

    /**
     * 创建报告订单
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("order/createReportOrder")
    Observable<HttpResult<CreateOrderResult>> createReportOrder(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 我的测评报告列表
     *
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("evaluateReport/list")
    Observable<HttpResult<EvaluateReportListBean>> listEvaluateReports(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * 一键收藏/取消收藏课程
     *
     * @param productId
     * @return
     */
    @POST("collect/product/{productId}")
    Observable<HttpResult<CollectionProductResult>> collectProduct(
            @Path("productId") int productId
    );

    /**
     * The RequestBody is forwarded unchanged with its own media type. The response is
     * ExamViewReportData, the same name shape the caller must build for. This interface fixes no
     * body format.
     */
    @POST("report/getNineOneReport")
    Observable<HttpResult<ExamViewReportData>> getNineOneReport(
            @Body RequestBody requestBody
    );

    /**
     * 获取职业兴趣测评数据
     *
     * @return
     */
    @POST("occupation_interest/question")
    Observable<HttpResult<ExamBaseCITBean>> getOccupationInterestQuestion(
    );

    /**
     * 创建微信订单
     *
     * @param outTradeNo
     * @param tradeType
     * @return
     */
    @FormUrlEncoded
    @POST("wxpay/createOrder")
    Observable<HttpResult<WxPayModel>> createWxPayOrder(
            @Field("outTradeNo") String outTradeNo,
            @Field("tradeType") String tradeType
    );

    /**
     * 获取参考课程报告列表
     *
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("preference/getReportList")
    Observable<HttpResult<RreferenceReportListBean>> listReferenceReports(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * 获取首页根据科目分组的错题列表
     *
     * @return
     */
    @GET("errorbook/queryErrorQuestionGroupSubject")
    Observable<HttpResult<ErrorQuestionBean>> getErrorQuestionSubjectGroups(
    );

    /**
     * 预检测商品套卷是否生成
     *
     * @param productId
     * @return
     */
    @FormUrlEncoded
    @POST("product/preCheckIsPublish")
    Observable<HttpResult<Object>> preCheckProductPublish(
            @Field("productId") int productId
    );

    /**
     * 消息已读
     *
     * @param userMessageId
     * @return
     */
    @FormUrlEncoded
    @POST("news/readNews")
    Observable<HttpResult<Object>> readNews(
            @Field("userMessageId") int userMessageId
    );

    /**
     * 首页套卷（不传stageId）
     *
     * @return
     */
    @GET("product/homeProduct")
    Observable<HttpResult<HomeProductBean>> getDefaultHomeProduct(
    );

    /**
     * 错题本
     * 根据考试记录ID和试题ID获取试题分析
     *
     * @param examRecordId
     * @return
     */
    @GET("exam/analysis")
    Observable<HttpResult<PaperAnalyseBean>> getExamAnalysis(
            @Query("examRecordId") String examRecordId,
            @Query("testPaperId") String testPaperId,
            @Query("questionId") String questionId,
            @Query("productId") String productId
    );

    /**
     * 首页banner
     *
     * @return
     */
    @POST("preference/getIndexInfo")
    Observable<HttpResult<IndexInfoBean>> getIndexInfo(
    );

    /**
     * 获取首页根据学段分组的错题列表
     *
     * @param periodId
     * @return
     */
    @GET("errorbook/queryErrorQuestionGroupSubject")
    Observable<HttpResult<ErrorQuestionBean>> getErrorQuestionPeriodGroups(
            @Query("periodId") int periodId
    );

    /**
     * 发送验证码(获取)
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("msg/sendMobileCode")
    Observable<HttpResult<SendMsgCodeBean>> sendMobileCode(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 修改手机号第二步
     *
     * @param telephone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("student/updateMobileSecondStep")
    Observable<HttpResult<Object>> updateMobileSecondStep(
            @Field("telephone") String telephone,
            @Field("code") String code
    );

    /**
     * 错题本
     * 根据考试记录ID和试题ID获取试题分析
     *
     * @param questionId
     * @return
     */
    @GET("exam/analysis")
    Observable<HttpResult<PaperAnalyseBean>> getExamAnalysisByQuestion(
            @Query("examRecordId") String examRecordId,
            @Query("questionId") String questionId
    );

    /**
     * A POST with an empty body; the student is not identified by any argument here.
     * updateStudentInfo writes fields back through a form map under the same student prefix.
     */
    @POST("student/getStudentInfo")
    Observable<HttpResult<StudentInfo>> getStudentInfo(
    );

    /**
     * The city value is a primitive int, so 0 is sent as city=0 rather than dropped. This is the
     * last level of the area chain that begins with listProvinces and listCities, and it returns
     * the same CityBean list type.
     */
    @FormUrlEncoded
    @POST("area/listDistrict")
    Observable<HttpResult<List<CityBean>>> listDistricts(
            @Field("city") int city
    );

    /**
     * 职业兴趣-我的报告
     *
     * @param requestBody
     * @return
     */
    @POST("occupation_interest/reports")
    Observable<HttpResult<OccupationInterestReportsBean>> getOccupationInterestReports(
            @Body RequestBody requestBody
    );

    /**
     * 查询订单状态
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("alipay/checkOrderForPay")
    Observable<HttpResult<Object>> checkAlipayOrder(
            @Field("orderNo") String orderNo
    );

    /**
     * 学科兴趣
     * 获取学科兴趣问题列表
     *
     * @return
     */
    @POST("subject_interest/question")
    Observable<HttpResult<ExamBaseIQBean>> getSubjectInterestQuestion(
    );

    /**
     * 保存答案
     *
     * @param requestBody
     * @return
     */
    @POST("exam/saveAnswer")
    Observable<HttpResult<SaveAnswerBean>> saveExamAnswer(
            @Body RequestBody requestBody
    );

    /**
     * 标记题
     *
     * @param testPaperId
     * @param questionId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("mark/markQuestion")
    Observable<BaseBean> markQuestion(
            @Field("testPaperId") int testPaperId,
            @Field("questionId") String questionId,
            @Field("type") Integer type
    );

    /**
     * 获取考试评估首页数据
     *
     * @param testPaperId
     * @return
     */
    @GET("exam/queryTestPaperStructure")
    Observable<HttpResult<ExamAssessmentFrontPageData>> queryTestPaperStructure(
            @Query("testPaperId") int testPaperId,
            @Query("channel") int channel,
            @Query("productId") int productId
    );

    /**
     * 查询推荐课程
     *
     * @param requestBody
     * @return
     */
    @POST("product/listRecommendProduct")
    Observable<HttpResult<RecommendProductList>> listRecommendProducts(
            @Body RequestBody requestBody
    );

    /**
     * 查询订单是否支付
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("wxpay/queryPayStatus")
    Observable<HttpResult<Object>> queryPayStatus(
            @Field("orderId") int orderId
    );

    /**
     * 注册
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("student/register")
    Observable<HttpResult<RegisterResultBean>> registerStudent(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 我的订单
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("order/userOrderList")
    Observable<HttpResult<OrderListBean>> listUserOrders(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 支付宝APP支付
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("alipay/payApp")
    Observable<HttpResult<Object>> payByAlipayApp(
            @Field("orderNo") String orderNo
    );

    /**
     * 上传图片
     *
     * @param part
     * @return
     */
    @Multipart
    @POST("student/uploadHeadImg")
    Observable<HttpResult<UpLoadImageResult>> uploadHeadImage(
            @Part MultipartBody.Part part
    );

    /**
     * 错题本提交试题
     *
     * @param requestBody
     * @return
     */
    @POST("errorPractice/submit")
    Observable<HttpResult<SaveAnswerBean>> submitErrorPractice(
            @Body RequestBody requestBody
    );

    /**
     * 获取基本信息
     *
     * @return
     */
    @POST("preference/getFillInfo")
    Observable<HttpResult<UserRegister>> getFillInfo(
    );

    /**
     * 我的收藏
     *
     * @return
     */
    @POST("collect/product/listMyCollect")
    Observable<HttpResult<MyCollectionBean>> listMyCollections(
            @Body RequestBody requestBody
    );

    /**
     * 意见反馈
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("suggestion/addSuggestions")
    Observable<HttpResult<Object>> addSuggestions(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 自选课程报告列表
     *
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("schemaReport/reportList")
    Observable<HttpResult<MySelectReportListBean>> getSchemaReportList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * 登录
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("student/login")
    Observable<HttpResult<LoginResultBean>> loginStudent(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 获取轮播图接口
     *
     * @param source
     * @return
     */
    @FormUrlEncoded
    @POST("rotation/rotationList")
    Observable<HttpResult<List<HomeBannerBean>>> listRotationBanners(
            @Field("source") int source
    );

    /**
     * 退出登录
     *
     * @return
     */
    @POST("student/loginOut")
    Observable<HttpResult<Object>> logoutStudent(
    );

    /**
     * 学科兴趣
     * 提交学科兴趣答案
     *
     * @param requestBody
     * @return
     */
    @POST("subject_interest/upload")
    Observable<BaseBean> uploadSubjectInterest(
            @Body RequestBody requestBody
    );

    /**
     * 参考课程报告---下载报告
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("schemaReport/createSchemaReport")
    Observable<HttpResult<CreateCoursePlanBean>> createSchemaReport(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * Two int query parameters, always sent. The result type matches queryTestPaperStructure,
     * which also needs testPaperId and productId. Code handling ExamAssessmentFrontPageData must
     * therefore cope with either source.
     */
    @GET("exam/queryHomePage")
    Observable<HttpResult<ExamAssessmentFrontPageData>> queryHomePage(
            @Query("type") int type,
            @Query("channel") int channel
    );

    /**
     * 获取推荐课程接口
     *
     * @param requestBody
     * @return
     */
    @POST("product/recommend")
    Observable<HttpResult<ListProductTestLib>> recommendProduct(
            @Body RequestBody requestBody
    );

    /**
     * 添加学校
     *
     * @param schoolName
     * @return
     */
    @FormUrlEncoded
    @POST("student/addSchool")
    Observable<HttpResult<Object>> addSchool(
            @Field("schoolName") String schoolName
    );

    /**
     * 删除我标记的错题
     *
     * @param questionIds
     * @return
     */
    @FormUrlEncoded
    @POST("mark/deleteMarkedQuestion")
    Observable<HttpResult<Object>> deleteMarkedQuestions(
            @Field("questionIds") String questionIds
    );

    /**
     * 错题列表
     *
     * @param requestBody
     * @return
     */
    @POST("errorbook/queryErrorQuestionList")
    Observable<HttpResult<ErrorQuestionListBean>> queryErrorQuestionList(
            @Body RequestBody requestBody
    );

    /**
     * Takes a numeric orderId, while getUserOrderDetail and the alipay calls take an orderNo
     * String. A caller must pass the matching identifier for each call. The int field is always
     * present in the form.
     */
    @FormUrlEncoded
    @POST("order/cancelUserOrder")
    Observable<HttpResult<Object>> cancelUserOrder(
            @Field("orderId") int orderId
    );

    /**
     * Paging goes in form fields here, whereas listEvaluateReports sends pageNum and pageSize as
     * query parameters. Swapping the annotations would move them out of the body. Message ids used
     * by readNews, deleteMessage and getMessageInfo are ints.
     */
    @FormUrlEncoded
    @POST("news/getMessageList")
    Observable<HttpResult<MessageBean>> getMessageList(
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取我的练习记录
     *
     * @param requestBody
     * @return
     */
    @POST("errorPractice/queryPracticeRecord")
    Observable<HttpResult<ErrorQuestionPracticeBean>> queryPracticeRecord(
            @Body RequestBody requestBody
    );

    /**
     * 获取学段年级
     *
     * @return
     */
    @FormUrlEncoded
    @POST("student/listStage")
    Observable<HttpResult<List<StageAndLevelBean>>> listStages(
            @Field("schoolId") String schoolId
    );

    /**
     * 获取学校列表
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("student/listSchool")
    Observable<HttpResult<List<SchoolBean>>> listSchools(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 上传答案图片
     *
     * @return
     */
    @Multipart
    @POST("exam/uploadAnswerImg")
    Observable<HttpResult<List<UploadAnswerImgBean>>> uploadAnswerImages(
            @PartMap Map<String, RequestBody> map,
            @Part("questionId") RequestBody questionId
    );

    /**
     * 错题库答题卡
     *
     * @param recordId
     * @return
     */
    @GET("errorPractice/getAnswerSheet/{recordId}")
    Observable<HttpResult<List<ExamAnswerSheetBean>>> getErrorPracticeAnswerSheet(
            @Path("recordId") String recordId
    );

    /**
     * 修改密码（通过原来的密码修改新密码）
     *
     * @param oldPwd
     * @param newPwd
     * @return
     */
    @FormUrlEncoded
    @POST("student/updateNewPassword")
    Observable<HttpResult<Object>> updateNewPassword(
            @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd
    );

    /**
     * 获取首页根据学段分组的错题列表
     *
     * @param stageId
     * @return
     */
    @GET("errorbook/queryErrorQuestionGroupSubject")
    Observable<HttpResult<ErrorQuestionBean>> getErrorQuestionStageGroups(
            @Query("stageId") int stageId
    );

    /**
     * 修改基础信息
     *
     * @param paramMap
     * @return
     */
    @FormUrlEncoded
    @POST("student/updateStudentInfo")
    Observable<HttpResult<Object>> updateStudentInfo(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 获取科目标记列表
     *
     * @param stageId
     * @return
     */
    @FormUrlEncoded
    @POST("mark/listSubjectMarks")
    Observable<HttpResult<MarkQuestionBean>> listSubjectMarks(
            @Field("stageId") int stageId
    );

    /**
     * 职业兴趣-生成报告
     *
     * @param requestBody
     * @return
     */
    @POST("occupation_interest/upload")
    Observable<HttpResult<ExamCITACBean>> uploadOccupationInterest(
            @Body RequestBody requestBody
    );

    /**
     * 获取首页筛选列表
     *
     * @return
     */
    @GET("select/getSelectDictionary")
    Observable<HttpResult<FilterOptionList>> getSelectDictionary(
    );

    /**
     * 获取我标记的试题详情
     *
     * @param questionId
     * @return
     */
    @POST("mark/getMarkedQuestionDetail/{questionId}")
    Observable<HttpResult<QuestionListBean>> getMarkedQuestionDetail(
            @Path("questionId") String questionId
    );

    /**
     * Posts a caller-built body and returns ListProductTestLib, the same type recommendProduct
     * returns. The paging and filter keys live entirely inside that body.
     */
    @POST("product/listProduct")
    Observable<HttpResult<ListProductTestLib>> listProducts(
            @Body RequestBody requestBody
    );

    /**
     * 参考课程报告---下载报告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("preference/createReport")
    Observable<HttpResult<CreateCoursePlanBean>> createReport(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 获取消息数量
     *
     * @return
     */
    @POST("news/getNewsCount")
    Observable<HttpResult<MsgCount>> getNewsCount(
    );

    /**
     * 查询试题信息ID
     *
     * @param productId
     * @return
     */
    @FormUrlEncoded
    @POST("exam/queryPaperInfo")
    Observable<HttpResult<ExamQueryPaperInfoBean>> queryPaperInfo(
            @Field("productId") String productId,
            @Field("testPaperId") int testPaperId
    );

    /**
     * A single int form field named type. Its accepted values are decided by the server and not by
     * this interface. AppVersion arrives inside the usual HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("app/appversion")
    Observable<HttpResult<AppVersion>> getAppVersion(
            @Field("type") int type
    );

    /**
     * 添加班级
     *
     * @param schoolId
     * @param stageId
     * @param className
     * @return
     */
    @FormUrlEncoded
    @POST("student/addClass")
    Observable<HttpResult<Object>> addClass(
            @Field("schoolId") String schoolId,
            @Field("stageId") String stageId,
            @Field("className") String className
    );

    /**
     * 我的套卷
     *
     * @return
     */
    @POST("product/listMyProduct")
    Observable<HttpResult<ExaminationListData>> listMyProducts(
            @Body RequestBody requestBody
    );

    /**
     * 错题库试题解析
     *
     * @param recordId
     * @return
     */
    @GET("errorPractice/analysis/{recordId}")
    Observable<HttpResult<ExamAnalysisWTBean>> getErrorPracticeAnalysis(
            @Path("recordId") String recordId
    );

    /**
     * 修改手机号第一步
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("student/updateMobileFirstStep")
    Observable<HttpResult<Object>> updateMobileFirstStep(
            @Field("telephone") String telephone,
            @Field("code") String code,
            @Field("password") String password
    );

    /**
     * 意见反馈图片
     *
     * @param part
     * @return
     */
    @Multipart
    @POST("suggestion/uploadSuggestionImg")
    Observable<HttpResult<UpLoadImageResult>> uploadSuggestionImage(
            @Part MultipartBody.Part part
    );

    /**
     * 获取自选课程状态详情
     *
     * @return
     */
    @GET("report/optional/checkStatus")
    Observable<HttpResult<SubjectChooseExamStatus>> getOptionalReportStatus(
    );

    /**
     * 获取轮播图信息
     *
     * @param rotationChartId
     * @return
     */
    @FormUrlEncoded
    @POST("rotation/getRotationChart")
    Observable<HttpResult<HomeBannerBean>> getRotationChart(
            @Field("rotationChartId") int rotationChartId
    );

    /**
     * 根据stageId获取筛选条件
     *
     * @param stageId
     * @return
     */
    @GET("select/getSelectByStage")
    Observable<HttpResult<FilterOptionList>> getSelectByStage(
            @Query("stageId") int stageId
    );

    /**
     * Has the same signature and result type as createReportOrder and differs only in its path.
     * The caller chooses the endpoint, and the map follows the same FieldMap rules: null keys or
     * values throw before sending.
     */
    @FormUrlEncoded
    @POST("order/createReportOrderNew")
    Observable<HttpResult<CreateOrderResult>> createReportOrderNew(
            @FieldMap Map<String, Object> paramMap
    );

    /**
     * 我的考试列表
     *
     * @return
     */
    @POST("exam/listMyExam")
    Observable<HttpResult<TestHistoryBean>> listMyExams(
            @Body RequestBody requestBody
    );

    /**
     * Posts a prebuilt body to report/optional/saveInputScore. The result is untyped, so success
     * can only be judged from the HttpResult wrapper. getPastScores reads under the same prefix.
     */
    @POST("report/optional/saveInputScore")
    Observable<HttpResult<Object>> saveInputScore(
            @Body RequestBody requestBody
    );

    /**
     * 根据学段id，获取筛选条件 新
     *
     * @param periodId
     * @return
     */
    @GET("select/getSelectByPeriod")
    Observable<HttpResult<FilterOptionList>> getSelectByPeriod(
            @Query("periodId") int periodId
    );

    /**
     * 满意度评分：star 1-5，source，可选 content 与 reportId
     */
    @POST("score/submitFeedback")
    Observable<HttpResult<Object>> submitFeedback(
            @Body Map<String, Object> map
    );

    /**
     * Hits the same exam/saveAnswer endpoint as saveExamAnswer but returns a Retrofit Call, for
     * use without RxJava. execute() blocks the calling thread and enqueue() calls back
     * asynchronously. A Call runs only once; reuse throws IllegalStateException, so clone() it to
     * retry.
     */
    @POST("exam/saveAnswer")
    Call<HttpResult<SaveAnswerBean>> saveExamAnswerCall(
            @Body RequestBody requestBody
    );

}
