/*
 * Builds comment requests: listing the comments for a business item page by page, posting a
 * comment or reply, and deleting a comment by id. Each method assembles its request objects and
 * nests them in one body. It then passes that body with its path as single-element lists to
 * BasePostLoader.load.
 */
package com.proj.change.loader;

import com.proj.change.loader.base.AbsLoader;
import com.proj.change.loader.base.BasePostLoader;
import com.proj.change.model.CommentDeleteOutBody;
import com.proj.change.model.CommentsOutBody;
import com.proj.change.model.PageOutBean;
import com.proj.change.model.PraiseOutBean;
import com.proj.change.model.ReleaseCommentsOutBean;
import com.proj.change.model.ReleaseCommentsOutBody;
import com.proj.change.model.base.InBody;
import com.proj.change.model.base.OutBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentsLoader extends BasePostLoader<OutBody, InBody> {

    private static final String PATH1 = "content.productDiscoverService.commentList"; // 评论列表

    private static final String PATH2="content.productDiscoverService.discoverCommentAdd"; // 发布评论
    private static final String PATH3="content.productDiscoverService.discoverCommentDelete"; //删除评论

    /**
     * 获取评论列表
     *
     * @param bizId   业务ID
     * @param bizType 业务类型
     * @param pageNum  页码
     * @param pageSize 每页条数
     */
    public void getCommentsList(long bizId, int bizType, int pageNum, int pageSize, AbsLoader.RespReactor<InBody> reactor) {
        // bizId and bizType go into an entry bean, which is set on the body separately from the
        // paging bean.
        PraiseOutBean praiseOutBean = new PraiseOutBean();
        praiseOutBean.setBizId(bizId);
        praiseOutBean.setBizType(bizType);

        // Paging here is set through setPageNum rather than setPageNo; these are different setters
        // on PageOutBean.
        PageOutBean outBean = new PageOutBean();
        outBean.setPageNum(pageNum);
        outBean.setPageSize(pageSize);

        CommentsOutBody outBody = new CommentsOutBody();
        outBody.setGetEntry(praiseOutBean);
        outBody.setPage(outBean);

        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList = new ArrayList<>();
        pathList.add(PATH1);
        super.load(pathList, outBodyList, reactor);
    }


    /**
     * 发布评论
     * @param toCommentId 回复评论Id
     * @param discoverId 讨论ID
     * @param content 内容
     */
    public void releaseComments(long toCommentId, long discoverId, String content, AbsLoader.RespReactor<InBody> reactor){

        // The three values are copied unchanged, and content is not checked for null or empty
        // here.
        ReleaseCommentsOutBean reqBean=new ReleaseCommentsOutBean();

        reqBean.setContent(content);
        reqBean.setDiscoverId(discoverId);
        reqBean.setToCommentId(toCommentId);


        ReleaseCommentsOutBody outBody=new ReleaseCommentsOutBody();

        outBody.setCommentEntry(reqBean);

        List<OutBody> outBodyList = new ArrayList<>();
        outBodyList.add(outBody);

        List<String> pathList = new ArrayList<>();
        pathList.add(PATH2);

        super.load(pathList, outBodyList, reactor);

    }

    /**
     * 删除评论
     */
    public void deleteComments(long commentId, AbsLoader.RespReactor<InBody> reactor){
        // Only the comment id is set on the body.
        CommentDeleteOutBody outBody=new CommentDeleteOutBody();
        outBody.setCommentId(commentId);

        List<OutBody> outBodyList=new ArrayList<>();
        outBodyList.add(outBody);
        List<String> pathList=new ArrayList<>();
        pathList.add(PATH3);
        super.load(pathList,outBodyList,reactor);

    }


}
