/*
 * Turns calendar values into detail entries (a title plus explanatory text) for display.
 * getDayDetail maps each Jian-Chu day constant to a fixed Chinese explanation and titles it with
 * the constant's own name. buildShowMore pairs a yue jiang with a ren pan branch and names both in
 * the entry. The two methods share no state, and both return null rather than throwing when an
 * input is missing.
 */
package app.sellatec;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

// Builds the detail entry (title and explanation) for each day of the Jian-Chu cycle.
public class DayDetailBuilder {

    public static CZShowMoreDataEntity getDayDetail(CZJuStaticDatas.CZJianChu commonStar) {
        if (commonStar == null) return null;
        CZShowMoreDataEntity entity = new CZShowMoreDataEntity();
        entity.title = commonStar.getName();
        // Each case's text opens with the day's class, 黄道 or 黑道, followed by its reasoning; only
        // content differs between cases, since the title was set above.
        switch (commonStar) {
            case JIAN:
                entity.content = "黑道。此日一般主凶，修造动土之事不宜做，此日与月令合二为一，至高无上，" +
                        "非极端大富大贵之人不能受用，故对于平常百姓来说，当属黑道日。";
                break;
            case CHU:
                entity.content = "黄道。此日为“除旧布新”之日，大吉，故很少有不宜之事，万事开始，皆需除旧迎新，故“除”日适宜万事之开端。";
                break;
            case MAN:
                entity.content = "黑道。此日只宜祭祀、祈愿，其他均不吉利；特别是赴官上任、婚姻嫁娶等不宜取用。" +
                        "祭祀祖先，祖先为过去（已满）之人；祈愿未来，未来充满着希望，故“满”日只宜祭祀、祈愿。" +
                        "有空缺才能赴官上任，位满则无需我也；同理，婚姻嫁娶也是缺者需填，满则不问，故“满”日特别忌讳赴官上任和婚姻嫁娶。";
                break;
            case PING:
                entity.content = "黑道。此日万事皆吉。此日平平，无出头之日，对那些饱经风雨、历尽沧桑的老人来说“平平安安即是福”，" +
                        "然而对那些怀有追求上进、向往辉煌前程心理的人来说，是很不理想的，故为黑道日。";
                break;
            case DING:
                entity.content = "黄道。此日宜宴饮、协议，忌医疗、诉讼及选将出师。宴饮是为了固定某种关系和达成某种共识，协议则是对双方的约定，故“定”日宜宴饮、协议；" +
                        "医疗、诉讼和出师则需随机应变，墨守规定的做法注定要以失败告终的，故“定”日忌医疗、诉讼和出师。";
                break;
            case ZHI:
                entity.content = "黄道。此日宜建屋、种植、捕捉；忌移居、出行、开市。“执”有“执行、施行、掌握、控制、捉拿、拘捕”等意，建房、种植、捕捉与此类意思相近，" +
                        "而移居、出行、开市则与其相差较远，故有“执日宜建屋、种植、捕捉；忌移居、出行、开市”之说。";
                break;
            case PO:
                entity.content = "黑道。此日万事不利，只能做破旧坏屋之事。此日如与月令地支相冲之日，冲则破，破则败，不破不立，无败无成，失败乃成功之母，故此日虽为黑道，但适宜破旧与反思。";
                break;
            case WEI:
                entity.content = "黄道。此日万事皆凶。此为对“危”字的误解所致，危，本为“高”的意思，高则有险，故有“危险”之说，然而，“高”乃出人头地、出类拔萃也，故为黄道之日。";
                break;
            case CHENG:
                entity.content = "黄道。此日宜开业入学、婚姻嫁娶、赴官上任等，但不利诉讼。我们常说：学业有成、成双成对、事业有成，这是人们对人生、少年、青年、壮年三个不同时期的美好祝愿，故“成”日宜开业入学、婚姻嫁娶、赴官上任等。已成定局的事实是不需要再诉讼的，故“成”日不利诉讼。";
                break;
            case SHOU:
                entity.content = "黑道。此日有利于收获之事，但开始的事业则不利，忌出行、葬礼。而葬礼是活人为死者送行，故“收”日忌出行、葬礼。";
                break;
            case KAI:
                entity.content = "黄道。此日万事皆吉，但破土安葬等则凶。追求永无止境，人生在世就是在一次又一次的“开始”中度过，直至入土方歇，故“开”日万事皆吉，但破土安葬则凶。";
                break;
            case BI:
                entity.content = "黑道。此日万事皆凶，但修筑堤防之类的事则吉。有开就有闭，新的创业需要闭门修正策划，以便新的开创更为理想，休整谋划时期，最忌乘虚偷袭，故要筑堤修坝、加强防御，故“闭”日利于闭门思过、运筹帷幄、修筑堤坝等。";
                break;
            // A constant without its own case returns null even though the title is already
            // filled, so any new enum constant needs a case here to produce an entry.
            default:
                return null;
        }
        // Reached only after a matching case has set content, so a non-null result always carries
        // both title and content.
        return entity;
    }

    /**
     * Detail entry for a yue jiang over its ren pan branch: the two names as title, each named in
     * the content. Null when either is null.
     */
    public static CZShowMoreDataEntity buildShowMore(CZJuStaticDatas.CZYueJiang yueJiang, CZJuStaticDatas.CZDiZhi renPanDiZhi) {
        if (yueJiang == null || renPanDiZhi == null) return null;
        // The title joins the two names with no separator, and the content puts each on its own
        // line: names "A" and "B" give title "AB" and content "月将：A\n人盘：B".
        return new CZShowMoreDataEntity(yueJiang.getName() + renPanDiZhi.name,
                "月将：" + yueJiang.getName() + "\n人盘：" + renPanDiZhi.name);
    }
}
