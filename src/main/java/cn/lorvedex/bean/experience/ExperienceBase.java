/*
 * Serializable bean for one experience post, joining content, author data, counters and viewer
 * state. Author data is flattened into userId, userName, faceUrl, userCityStr and accountType,
 * while merchant and comment link whole objects. experienceImages holds the pictures, and
 * experienceList holds further ExperienceBase items, so the type can contain itself. The praise,
 * favorite and follow flags are ints, not booleans. Serializing a post walks every nested object
 * and list, so each of them must be Serializable.
 */
package cn.lorvedex.bean.experience;

import cn.lorvedex.bean.homestay.MerchantBase;
import java.io.Serializable;
import java.util.List;

/**
 * 体验
 */
public class ExperienceBase implements Serializable {

    private int id;
    private String title;
    private String content;
    private String categoryName;
    /**
     * A single image URI kept beside the experienceImages list; the bean does not relate the two.
     */
    private String imageUri;
    private String relatedCity;
    private String createdAt;
    /**
     * Counters are stored as given; nothing here derives them from comment or from any list this
     * bean holds.
     */
    private int totalPraiseNum;
    private int totalCommentNum;
    private int isPraise;
    private int isFavorite;
    private int isFollows;
    /**
     * Boxed Long: null when the author id is unset, and unboxing null into a long throws
     * NullPointerException.
     */
    private Long userId;
    private String userName;
    private String faceUrl;
    private String userCityStr;
    private int accountType;
    /**
     * MerchantBase comes from the homestay package; a non-null merchant must be Serializable for
     * the post to serialize.
     */
    private MerchantBase merchant;
    private ExperienceCommentBase comment;
    private List<ExperienceImage> experienceImages;
    /**
     * Recursive list of the same type: each entry can hold its own experienceList, and
     * serialization follows the whole chain. Java serialization writes an object already seen as a
     * back-reference, so a cycle does not loop, but a very deep chain still needs a deep call
     * stack.
     */
    private List<ExperienceBase> experienceList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getRelatedCity() {
        return relatedCity;
    }

    public void setRelatedCity(String relatedCity) {
        this.relatedCity = relatedCity;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getTotalPraiseNum() {
        return totalPraiseNum;
    }

    public void setTotalPraiseNum(int totalPraiseNum) {
        this.totalPraiseNum = totalPraiseNum;
    }

    public int getTotalCommentNum() {
        return totalCommentNum;
    }

    public void setTotalCommentNum(int totalCommentNum) {
        this.totalCommentNum = totalCommentNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsFollows() {
        return isFollows;
    }

    public void setIsFollows(int isFollows) {
        this.isFollows = isFollows;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getUserCityStr() {
        return userCityStr;
    }

    public void setUserCityStr(String userCityStr) {
        this.userCityStr = userCityStr;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public MerchantBase getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantBase merchant) {
        this.merchant = merchant;
    }

    public ExperienceCommentBase getComment() {
        return comment;
    }

    public void setComment(ExperienceCommentBase comment) {
        this.comment = comment;
    }

    public List<ExperienceImage> getExperienceImages() {
        return experienceImages;
    }

    public void setExperienceImages(List<ExperienceImage> experienceImages) {
        this.experienceImages = experienceImages;
    }

    public List<ExperienceBase> getExperienceList() {
        return experienceList;
    }

    public void setExperienceList(List<ExperienceBase> experienceList) {
        this.experienceList = experienceList;
    }
}
