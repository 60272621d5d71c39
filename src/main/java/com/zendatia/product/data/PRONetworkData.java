/*
 * Sends requests to the picture-sharing community API and turns the replies into typed results.
 * Each static method takes an ApiRequest the caller has already filled with its parameters. It
 * sets the shared DOMAIN address, one path constant and the HTTP method, then passes the request
 * to the RxHXSDHttpUtil singleton with a subscriber. The utility parses the response into one of
 * four shapes: a list of models, a single model, an Integer read from a named key, or the raw JSON
 * string. The class keeps no state besides its constants, so the methods can be called in any
 * order.
 */
package com.zendatia.product.data;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.product.data.entity.AccessKeyEntity;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.CommentReturn;
import com.zendatia.product.data.entity.ProductDetailEntity;
import com.zendatia.product.data.entity.ProductEntity;
import com.zendatia.product.data.entity.ReplyReturn;

import java.util.List;

import rx.Subscriber;

/**
 * description : 晒图模块API
 */

public class PRONetworkData {

    /**
     * Base address for every call below. Changing it moves all endpoints at once.
     */
    private static final String DOMAIN = "https://api.public.example";
    /**
     * Prefix joined to the front of every path constant, so one edit re-roots all paths together.
     */
    private static final String VERSION_STR = "";
    // ======================= 晒图API =======================
    public static final String GETBOARDLIST = VERSION_STR + "/shequ/zone/category/list";       //版区
    public static final String GETPRODUCTLIST = VERSION_STR + "/shequ/zone/article/list";      //获取晒图列表
    public static final String PRODUCTUSERPRAISE = VERSION_STR + "/shequ/zone/article/support";      //点赞
    public static final String GETROLETOKE = VERSION_STR + "/v3/get_role_toke";    //获取AccessKey
    public static final String SAVEPRODUCT = VERSION_STR + "/shequ/zone/article/save";    //创建帖子
    public static final String PUTIMAGES = VERSION_STR + "PUTIMAGES";    //发布时上传图片
    public static final String PUTVIDEOS = VERSION_STR + "PUTVIDEOS";    //发布时上传视频
    public static final String GETPRODUCTDETAIL = VERSION_STR + "/shequ/zone/article/detail";    //获取晒图详情
    public static final String GETCOMMENTLIST = VERSION_STR + "/shequ/zone/app/comment/list";    //获取讨论列表
    public static final String GETCOMMENTDETAIL = VERSION_STR + "/zone/app/comment/detail";    //获取讨论详情
    public static final String GETREPLYLIST = VERSION_STR + "/shequ/zone/comment/reply_list";    //获取回复列表
    public static final String SAVECOMMENT = VERSION_STR + "/shequ/zone/comment/save";            //发送讨论或回复
    public static final String GETVIDEOROLETOKE = VERSION_STR + "/shequ/zone/upload/getStsToken";    //获取上传视频AccessKey



    /**
     * 获取版区
     */
    public static void getBoardList(ApiRequest request, Subscriber<List<BoardEntity>> subscriber){
        // The address, path and method are all set before dispatch. The caller is expected to fill
        // only the parameters.
        request.setAddress(DOMAIN);
        request.setPath(GETBOARDLIST);
        request.setMethod(HttpMethod.GET);
        // The list parser maps each element of the response to a BoardEntity and delivers the
        // whole List through onNext of the subscriber.
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,subscriber,BoardEntity.class);
    }

    /**
     * 获取晒图列表
     */
    public static void getProductList(ApiRequest request, Subscriber<List<ProductEntity>> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETPRODUCTLIST);
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,subscriber,ProductEntity.class);
    }

    /**
     * 晒图点赞
     */
    public static void productUserPraise(ApiRequest request, Subscriber<String> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(PRODUCTUSERPRAISE);
        request.setMethod(HttpMethod.POST);
        // No model parsing is done here. The subscriber receives the response as a JSON string and
        // must read the outcome itself.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request,subscriber);
    }

    /**
     * 获取图片，视频上传key
     */
    public static void getRoleToke(ApiRequest request, Subscriber<AccessKeyEntity> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETROLETOKE);
        request.setMethod(HttpMethod.GET);
        // The result is a single AccessKeyEntity. getVideoRoleToke yields the same type from a
        // different endpoint, so callers pick the endpoint by upload kind.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber,AccessKeyEntity.class);
    }

    /**
     * 发布文章
     */
    public static void saveProduct(ApiRequest request, Subscriber<Integer> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(SAVEPRODUCT);
        request.setMethod(HttpMethod.POST);
        // This overload reads only the "postid" field of the response as an Integer. The
        // subscriber therefore gets the new post's id rather than a full model.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,"postid",subscriber,Integer.class);
    }

    /**
     * 获取晒图详情
     */
    public static void getProductDetail(ApiRequest request, Subscriber<ProductDetailEntity> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETPRODUCTDETAIL);
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber,ProductDetailEntity.class);
    }

    /**
     * 获取讨论列表
     */
    public static void getCommentList(ApiRequest request, Subscriber<CommentReturn> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETCOMMENTLIST);
        request.setMethod(HttpMethod.GET);
        // CommentReturn is parsed as one object. Whatever paging or count data it carries comes
        // with the list.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber,CommentReturn.class);
    }

    /**
     * 发送回复/对话
     */
    public static void saveComment(ApiRequest request, Subscriber<Integer> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(SAVECOMMENT);
        request.setMethod(HttpMethod.POST);
        // Like saveProduct, this extracts one key, here "id", as an Integer. The subscriber gets
        // the id of the saved comment or reply.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,"id",subscriber,Integer.class);
    }

    /**
     * 获取讨论详情
     */
    public static void getCommentDetail(ApiRequest request, Subscriber<CommentEntity> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETCOMMENTDETAIL);
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber,CommentEntity.class);
    }

    /**
     * 获取回复列表
     */
    public static void getReplyList(ApiRequest request, Subscriber<ReplyReturn> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETREPLYLIST);
        request.setMethod(HttpMethod.GET);
        // ReplyReturn is parsed whole. CommentDetailActivity reads both its count and its list
        // from this result.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber,ReplyReturn.class);
    }

    /**
     * 获取视频上传AccessKey
     */
    public static void getVideoRoleToke(ApiRequest request, Subscriber<AccessKeyEntity> subscriber){
        request.setAddress(DOMAIN);
        request.setPath(GETVIDEOROLETOKE);
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber,AccessKeyEntity.class);
    }
}
