/*
 * Builds a fixed catalogue of thirteen text entries and returns them from getDuanFaSubCategories,
 * creating everything fresh on each call. Each entry is a CZDuanFaSubCategoryEntity whose public
 * fields c_id, title, c_parent_id and content are assigned directly. Each entry is then appended
 * to an ArrayList in ascending id order, from "1301" to "1313". All entries carry the same parent
 * key "13", so the result is the whole group of children for that key as far as this class
 * supplies them. No state survives between calls and no call order is required. The only data
 * source is the literal text written into the method.
 */
package app.sellatec.duanfa;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import provider.DuanFaSubCategoryProvider;

/**
 * Implementing DuanFaSubCategoryProvider lets code typed against that interface obtain these
 * entries without knowing this class. The class has no fields, so any two instances return equal
 * content.
 */
public class MiscSubCategoryProvider implements DuanFaSubCategoryProvider {

    /**
     * Returns a new mutable list holding exactly thirteen entries, never null and never empty.
     * Each call builds new entity objects, so a caller that edits a returned entity or list does
     * not change what later calls return. The long chains of string literals joined with + are
     * constant expressions, which Java folds at compile time into single interned strings. Because
     * of that, the per-call cost is only the list and the thirteen entities, not rebuilding the
     * text.
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategories() {
        // An ArrayList keeps insertion order, so the order of the add calls below is the order
        // callers see: index 0 is "1301" and index 12 is "1313".
        List<CZDuanFaSubCategoryEntity> list = new ArrayList<>();

        // Every entry follows the same four steps: create the entity, set its four fields, then
        // add it to the list. An entity whose add call is left out is silently absent from the
        // result, with no error.
        CZDuanFaSubCategoryEntity sellatec_shuzi = new CZDuanFaSubCategoryEntity();
        // Ids are strings, not numbers, so callers compare them as text. In every entry here the
        // id is the parent key followed by a two-digit index, for example "13" plus "01" gives
        // "1301". Keeping that pattern means the next entry would be "1314".
        sellatec_shuzi.c_id = "1301";
        sellatec_shuzi.title = "奇门数字";
        // Every entry in this method uses the same parent key "13". Grouping the result by
        // c_parent_id therefore yields one group holding all thirteen entries.
        sellatec_shuzi.c_parent_id = "13";
        // Paragraphs inside content are separated with "\n" rather than stored as separate fields.
        // A consumer that displays the text must honour line breaks to keep the paragraph layout.
        // This entry holds six paragraphs, one per "\n".
        sellatec_shuzi.content = "世界万物皆有数。数术的数字繁多，比较难以掌握，要根据事物的动静与旺衰确定数字的大小。定数字的基本依据是先天八卦数、后天八卦数及五行数。\n" +
                "九宫蕴含着河洛与先后天八卦。河图与先天八卦为先天之体，在九宫里隐而不显，洛书与后天八卦为用，在九宫里显而为用。\n" +
                "乾宫：五行数：4、9，后天数：6，先天数：1 ；坎宫五行数：1、6，后天数：1 ，先天数：6 ；艮宫：五行数：5、10，后天数：8，先天数7；震宫五行数：3、8，后天数：3，先天数：4；巽宫：五行数3、8，后天数4，先天数5；离宫：五行数2、7，后天数：9，先天数3；坤宫五行数：5、10，后天数：2，先天数8；兑宫五行数：4、9，后天数7，先天数2。\n" +
                "先天八卦：乾一、兑二、离三、震四、巽五、坎六、艮七、坤八\n" +
                "后天八卦：坎一、坤二、震三、巽四、中五、乾六、兑七、艮八、离九\n" +
                "五行数：一六同宗（水）；二七同道（火）；三八为朋（木）；四九为友（金）、五十同途（土）。在河图中，1，6合为水在北方，2，7合为火在南方，3，8合为木在东方，4，9合为金在西方，5，10合为土在中央。在洛书中，八个方位的数，对宫合十，对宫加中宫合成15。\n" +
                "九宫八卦及河图五行的含数，就是奇门遁甲宇宙象、数、理模型中数的来源和依据。这些含数表示事物和现象中的量，在奇门遁甲预测中极为重要。奇门数据判断中最常出现的是后天数，其次是先天数。主要根据用神的旺相休囚和所临星、门、神的象和理来综合判断。相对静态的事物，如测身高等，在预测时遇到格局比较旺时，用比较大的数，比较衰时用小数。而在一个宫里预测动的事物，通常取宫内所属五行的生数或成数，当宫内利客时取生数，利主时用成数。利客就是天盘受生不受克，利主地盘亦然。天轻地重，客为天取生数（轻，小数），主为地取成数（重，大数）。什么是生数和成数？\n" +
                "天一生水，地六成之。地二生火，天七成之。天三生木，地八成之，地四生金，天九成之。天五生土，地十成之。1、2、3、4、5是五行的生数；6、7、8、9、10是五行的成数。在这个生与成的变化过程中，生数加上了5的数才成为成数，这个5就是土的数。";
        // The first add, so this entry is at index 0.
        list.add(sellatec_shuzi);

        // Second entry, id "1302", placed at index 1.
        CZDuanFaSubCategoryEntity sellatec_waiying = new CZDuanFaSubCategoryEntity();
        sellatec_waiying.c_id = "1302";
        sellatec_waiying.title = "外应录";
        sellatec_waiying.c_parent_id = "13";
        sellatec_waiying.content = "遁甲玄妙，应知三要，耳之于听，寂闻其音，目之于视，祥察其形，心之于思，澄虑感悟，融会妙用，可通鬼神。\n" +
                "天字诀：开云见日，事必争辉。烟雾遮月，物当失色。彩虹瑰丽，好景难久。丹霞绚烂，繁荣不畅。霜蒙秋草，挽回乏力。露滋靡苗，转危为安。细雨沾衣，恩光流泽。清风拂面，怡情攸悠。雨过天晴，难关已度。风止浪静，险途已平。流星散落，震雷虚惊，飓尘风险，沱坨艰辛。\n" +
                "地字诀：层峦叠嶂，业必艰屯。深峡悬崖，事有阻隔。康庄大道，显达适宜。崎岖小径，曲折劳心。茂林之下，心力俱盛。枯木之旁，相貌皆衰。石坚始得，沙散难成。泉流事通，土积事滞。\n" +
                "人字诀：逢人之来，为事之应，荣宦显官，宜见其贵。富商大贾，可问乎财，青岁壮汉，旺盛之象。暮龄朽人，衰落之忧，二女三男，争居其位。一僧一道，独处之端，邋遢夫到，得野外财。忽鱼翁来，获水边利，逢娠妇者，事萌育内。遇瞽盲者，虑根乎心。\n" +
                "身字诀：掉头不就，摇手莫为，动足将行，交臂有失。屈指阻节，嘘气因忧，背行闪失，露舌讼非。停步后望，平庸之客，阔行仰视，非凡之辈。举首搁额，必有欣庆，拭目喷嚏，定生悲哀。正冠纳履，谨慎从事，搔首掸垢，困厄忧心。偶尔攮肩，争夺乃得，忽然曲膝，屈卑以求。\n" +
                "人事决：童子授书，避忌词讼。主翁笞仆，提防责罚。凡遇题写，宜文从事。若见赌博，忌险争财。论经史者，谋为虚脱。奏歌舞者，事必悠扬。抱贵器者，非凡之用。负大木者，不小之才。动升斗者，考量而效。拿剪尺者，裁度难成。锁门箱者，途阻事碍。解系结者，厄除怨消。补器皿者，终究不坚。裁衣服者，破损方成。洗壶觞者，恐有饮宴。持斧锯者，防有伤害。麽刀斧者，迟钝可得。铸铜镜者，麽练始明。放风筝者，仕途通达。买猪蹄者，金榜题名。\n" +
                "诸物决：车马登途，负载以往。舟楫在水，接引而来。抛石落河，音信渺然。煮茧抽丝，事物翻沉。窗户糊纸，终易破落，窑缸植秀，必难成才。冠冕落地，败落之兆。刀斧破木，损财之忧。妆花刻果，终非结实。画影描形，徒负虚名。纬帻将成，宜求官职。笔砚俱在，可问文书。偶倾盖者，恐退权位。忽提柄者，防有持胁。\n" +
                "花草决：芳雅致兰，物之象瑞。碧翠松柏，寿之遐坚。竹笋出土，日旺一日。绽蕾吐艳，红火一阵。枝叶飘零，业将衰落。根苗继接，事有牵连。硕果饱穗，丰绩在望。奇葩异卉，浮利清高。\n" +
                "禽兽决：喜鹊庆喜，乌鸦灾非，牵羊吉祥，骑马顺利。鹏皓翱翔，志在千里。燕雀栖息，安逸眼前，犬吠鼠窜，恐招贼盗。猴攀树枝，事心不安。鼠齿衣服，防口起祸。鸡立石者，家宅清吉。禽陷笼者，困境难脱。\n" +
                "音义决：复指物句，以叶音义。见鹿问禄，见蜂问封。梨主分离，桃主逃走。李则得理，桂则得贵。盒为事合，瓶为平安。佛手福寿，青莲清廉。见鲤鱼者，得利有余。见芙蓉者，富贵荣华。\n" +
                "字理决：瓜子主孤，女子为好。三牛奔走，三女奸私。石逢皮破，主事必破。人旁木者，为事将休。刀割禾者，可许顺利。口咬衣者，恐生悲哀。火入山林，焚形可见。笠漂水畔，泣字分明。一水四鱼，鳏寡志向。一木两火，荣耀之端。一人立门，凡是有闪。两人夹木，所问必来。人继牛倒，防有损失。人言犬中，避招狱灾。鸡立水旁，酒食之隙。木挂白丝，欢乐之事。\n" +
                "杂见决：顺风张帆，通亨如意。逆流行船，艰难劳辛。耕田锄地，事主翻转。破竹剖竿，事必顺畅。泡影电光，虚幻难信。衣架饭囊，庸碌平反。蚁蝇附檀，无耻之客。鸡鹜争食，卑劣之人。鲤鱼跳跃，变化不凡。金鱼嬉游，财富勿忧。\n" +
                "己心诀：夫我之身，为事之应，我心忧者，彼事亦忧。我心乐者，彼事亦乐。我适问者，彼当从容。我适忙者，彼当窘迫。难以详尽，在于通变。\n" +
                "附录：外应善通神\n" +
                "一、俯身观察  地理的形貌来测度人事\n" +
                "1、云开见日，事必争辉。2、烟雾障空，物当失色。3、遇颠风而飘荡。4、遇震雷而虚惊。5、月忽当面，宜近清光。6、雨乍沾衣，可蒙恩泽。7、遇到重重山峦为事有阻隔不顺的象征。8、遇到大泽大沼为事有深厚浸润之力的象征。9、遇到水流则所测之事亨通顺利。10、遇到土丘则所测之事迟滞难办。11、遇到坚石则只有坚定信念才能成功。12、遇到散沙则只有将所行之事放手去干才能干好。13、波浪激荡主行船办事有波涛的惊险。14、山坡崩坏主有田土损失的忧郁。15、在干旱的沼泽旁占测，则主所测之事使人心力交瘁，迁延难办。16、在枯干的林木之下占测，则主所测之事难办使人都为之伤心而衰竭。\n" +
                "二、观察所来之人的职业、身份、地位，来测度人事。\n" +
                "17、在占测析卦的时候，恰巧碰到有人来，则可根据来人的职业、地位、身份作为帮助判断占测之事的应验征兆。\n" +
                "18、如果来者是达官显贵，则所占之人可以去拜谒贵人而有得助。\n" +
                "19、若是富商大贾，则所占之人可以去求财利。\n" +
                "20、如果有儿童哭泣，则所占之人为子孙之事而犯忧。\n" +
                "21、若官吏差卒叫嚣喧闹，则应忌防官司诉讼。\n" +
                "22、若是两男二女相伴而来，占测婚姻有重婚的忧虑。\n" +
                "23、若是一个道士一个僧人一路行来，占测之人可能独自未婚。\n" +
                "24、若是妇女笑谈而来，所占之人则为阴喜之事。\n" +
                "25、若是女子牵手而来，则因为隐私之事而受牵累。\n" +
                "26、若是木匠、泥瓦匠，则主门庭即将改换。\n" +
                "27、若是屠夫，则主有骨肉分离的事发生。\n" +
                "28、若遇到打猎之人，主所占之人可能得到野外的财富。\n" +
                "29、若遇到盲人，则主所占之人的事情正在心里筹划。\n" +
                "三、观察求测者的外应而判断\n" +
                "30、至于摇手，则主所占之事属于不能做之类。\n" +
                "31、若有人掉头而走或摇头，则主所测之事别人不答应。\n" +
                "32、若是擦拭眼睛而打喷嚏的，则主有忧疑之事而不能排解。\n" +
                "33、若所占之人脚在不停地动，则主将要出行。\n" +
                "34、若所占之人双臂交叉，则主有损失之忧。\n" +
                "35、若所占之人手指屈曲，则主所测之事阻隔甚多。\n" +
                "36、若所占之人唉声叹气，则主有愁悲忧疑之事而难排解。\n" +
                "37、若所占之人舌头吐出口外，则主有是非口舌纷争之事。\n" +
                "38、若所占之人背向着卜者，则主需防闪失、诈骗之事发生。\n" +
                "39、若来人偶尔抱其双臂，则主所占之事需要经过一番争斗(夺)之后才能得到。\n" +
                "40、若来人偶尔屈下双膝，则主所测之事需要卑躬屈膝而下求才能办成。\n" +
                "四、根据草木等事物与人事吉凶的关系进行预测观察求测者的外应而判断。\n" +
                "41、若是恰逢孩童授书，则主所占之人有官司诉讼的争端。\n" +
                "42、若遇主人鞭笞仆人之事，则需防责备惩罚之事。\n" +
                "43、若是恰遇他人讲论经书史籍之类的学问，则所测之事往往流于空谈而难见其实。\n" +
                "44、若逢有人笑语、欢歌、谱曲、作词，则主所谋划之事容易成功而悠扬快意。\n" +
                "45、若恰逢他人正在赌博，则主所测之人有跟别人争夺财产的事情发生。\n" +
                "46、若遇提辞写字之类的事情，则主所测之事与文章、书信有关，包括公文、案卷。\n" +
                "47、若碰到有人偶然携带物品，则主所测之人会有受人提携之义。\n" +
                "48、遇有人手挽着手，则主所测之人正与某事有牵连。\n" +
                "49、见舟船停在水中，所测之事需凭藉别人的帮助和接济始能成功。\n" +
                "50、遇到车马在征途中，必须凭藉车马的负载才能前进。\n" +
                "51、若遇到张开弓而挟着箭的人，则所测之事需要别人的引荐方能办成。\n" +
                "52、若遇只拿箭而无弓的人，则所测之事连试都不用试，根本无成功的希望。\n" +
                "53、若遇披甲操戈之人，可断求测者有强大的权柄。\n" +
                "54、若遇缫丝之人，则主所测之人事务繁杂，拖而难决。\n" +
                "55、若遇到正在下围棋之人，则主所测之事间绪繁杂，难以清理。\n" +
                "56、见假花假果，则所测之人没有扎实的成果可凭依。\n" +
                "57、若遇到描影画形的人，则所测之人徒有其表。\n" +
                "58、遇缨络将要制成，则主所占之人可以占问官职方面的事。\n" +
                "59、若笔墨俱在，则可以参加文化考试之类的事。\n" +
                "60、偶尔看见别人翻转器盖的，主求测的人将离开所任位置(职位)。\n" +
                "61、偶见别人忽然去照镜子的，主所测之人可以去赴召。\n" +
                "62、见他人怀抱贵重器皿的，主求测之人有非凡的才能。\n" +
                "63、遇到背负大木材的人，主求测之人要发大财。见到升或斗等衡量器具，主求测之人应量力而行。\ue004\n" +
                "64、见到刀子和剪子，主求测人应量材而用。\n" +
                "65、见到别人在踢球，主求测之人背后有人挑拨是非。\n" +
                "66、遇到别人正在开锁，则主所遇之事易于疏通。\n" +
                "67、遇到别人正在缝补器皿，主所测之事终久难于长久。\n" +
                "68、遇到别人正在研磨铜镜，主所测之事二度才能成功。\n" +
                "69、遇到使用斧头，磨制钢器的人，主所测之事迟钝才能获利。\n" +
                "70、遇快刀砍木之人，主利于所测之事，但财产上有损失。\n" +
                "71、闻人笑语，又说吉语娱笑者，有喜事。\n" +
                "72、悲语与怨声，愁言及叫骂、哀叹声，都可断不吉利。\n" +
                "73、手中有何物，金玉为乾，土瓦为坤之类。触其外物，起卦时见水为坎，见火为离之类。\n" +
                "74、观风，春为和畅之风，夏为长养之风，秋为肃杀之风，冬为凛冽之风。\ue004再分其色，黄为瑞祥之气，青为半凶半吉，白者主刃，黑者为凶，赤色灾，红紫者吉。(赤比朱稍暗)\ue004再辨其声势，如上阵之马主斗争，如涛声有惊险，如悲咽者有忧虑，如奏乐者有喜事，如喧呼者主闹哄，如烈焰者有火警。其声洋洋洒洒而来，徐徐缓缓而去，是吉庆的征兆。\n" +
                "75、观鸟鸣叫喧啾主口舌，鸣叫悲咽主忧愁，鸣叫嘹亮主吉庆。鸦报灾，鹊报喜，凤凰、仙鹤为祥瑞，猫头鹰为妖孽。\n" +
                "76、遇到裁制服装，主所测之事先破损而后成功。\ue004\n" +
                "77、见到制造瓦器，主所测之事先成功而后破败。\ue004\n" +
                "78、见到他人正在弈棋，主所测之事须用点计谋方能成功。\n" +
                "79、见到张网而捕，主所测之事可望而不可即，没有准实。\n" +
                "80、遇手持斧锯之人，恐求测之人会有伤害。\n" +
                "81、遇到洗壶觞的人，主求测之人将有饮食之喜。(觞，音商，喝酒器具)。\n" +
                "82、见人挥扇乘凉，主求测之人被招见。\n" +
                "83、见到衣服被别人弄脏了的人，主求测之人须防别人的谋害和欺凌。\n" +
                "(47—68〓74—81所讲的是器物与人事吉凶的关系，也是从远取诸物而引延而来的。)\n" +
                "84、灵芝兰草往往作为事物祥瑞的吉应。\n" +
                "85、松柏往往作为健康长寿、生命坚强的瑞应。\n" +
                "86、遇椿桧之类的树木，则岁久年深。主所测事宜于长久。\n" +
                "87、若遇菌菇，为朝生暮死，不能长久的朕兆。(朕：预兆)\n" +
                "88、如占生产，见此朕兆(菌菇)，则标志即将死亡。(包括疾病)\n" +
                "89、看到枝叶飘零，则主人事衰败萎缩。\n" +
                "90、看到树根露出，果核撒落，则主求测之人被事牵连。\n" +
                "91、看到奇葩异花，主所测之事流于虚花，难以实成。\n" +
                "92、看到饱满的果实，主所测之事必有好的结果。\n" +
                "五、根据禽兽的变化与人事的吉凶关系进行预测\n" +
                "93、乌鸦预报有灾将至。\n" +
                "94、喜鹊预报喜事将至。\n" +
                "95、鸿雁主有远方朋友的信来。\n" +
                "96、毒蛇大虫主有别人暗算谋害。\n" +
                "97、老鼠啮咬衣服，主有口舌分争之事。\n" +
                "98、麻雀在屋檐下鸣叫，预告远道的客人将至。\ue004\n" +
                "99、两狗咬架，恐怕招致盗贼，须宜防之。\n" +
                "100、两鸡相斗，主有喧闹争执之事。\n" +
                "101、若遇牵羊之人，主将有喜庆之事。\n" +
                "102、若遇到骑马之人，则主出入都会有所收获。\ue004\n" +
                "103、见到猿猴爬到树上，主心神难宁。\n" +
                "104、见鲤鱼从水中跃出来，则主所测之事变化不凡。\n" +
                "105、若见绳索上拴着马，则主疾病难于痊愈。(极重要)\n" +
                "106、若遇飞禽隐入木笼之中，主受困之人没脱窘境。\n" +
                "六、根据观察到一些外物而联系到与人事吉凶的关系进行预测\n" +
                "107、酒杯忽破，当有乐极生悲之事。\n" +
                "108、路逢医生，则主所测之事在危难中有救解。\n" +
                "109、遇藤之类的东西，主求测之人有可以依靠的人。\n" +
                "110、见到虎豹之类凶威的物兆，则主可施展威力。\n" +
                "111、见有人耕田锄地，所测之事必然翻腾。\n" +
                "112、见有人正剖破竹竿，所测必遂心顺意。\n" +
                "113、春花秋月，主所测事没有结果，有可欣赏之景。\n" +
                "114、夏见棉衣，冬见葛席，主所测之事已过时而无用。\n" +
                "115、凉天见扇子，主所测之事已弃损过时。\n" +
                "116、晴天见到雨伞，主所测之事已被搁置而废弃。\ue004\n" +
                "117、见到泡影电光，主虚幻难信。\n" +
                "118、见到蛛丝蚕茧，需用计巧才能成功。\n" +
                "七、根据拆字的道理，来说明人事变化的吉凶进行预测\n" +
                "119、石头旁有皮衣，“破”字。\n" +
                "120、人在树木之旁，“休”字。\n" +
                "121、斗笠在水中飘浮，“泣”字。\n" +
                "122、山林中有火，“焚”字。\n" +
                "123、三女相聚，“〓〓”，私之事相扰。\n" +
                "124、三头牛碰在一起，则有奔走的忧虑。(〓〓)\ue004\n" +
                "125、一木加两火，则有“〓〓”耀之光。\n" +
                "126、一水中有四鱼，则有“鳏”寡孤独之象。\ue004\n" +
                "127、人继牛倒，防有失脱之事发生。\n" +
                "128、人在狗群中说话(言)，则防有牢狱之灾。\n" +
                "129、一个斗进入空门的，主有“斗争”之事发生。\ue004\n" +
                "130、一条白木杆上挂着两缕白丝，主有喜“〓〓”之事。“〓〓”。\n" +
                "131、一人立在空门之中，防诸事有“闪”失。\n" +
                "132、二人中间有树木或木材，则主所问之人必然到“〓〓”。\n" +
                "八、下面是事物谐音与人事祸福的关系\n" +
                "133、见到鹿，可以动问财禄。\n" +
                "134、见蜂可问封官授职之事。\n" +
                "135、见梨主分离。\n" +
                "136、见桃主逃走。\n" +
                "137、见李可诉讼。\n" +
                "138、适逢帽子，求功名可得官。\n" +
                "139、见鞋主事和谐。\n" +
                "140、见盒主和好。\n" +
                "家传外应歌诀：\n" +
                "占断先须看神将，森罗万象细推寻；眼前见物分凶吉，耳内闻声辨浅深；\n" +
                "竹下犬行应喜笑，人依木畔事须休；见桃可说人逃走，遇李当云得理宜；\n" +
                "事成当反锄翻地，破而复合剪衣时；虚声恐怖闻雷震，深计思维看弈棋；\n" +
                "乐事雨丝同桂木，破机一石又逢皮；坐卧立分迟与速，圆缺兴衰判合离；\n" +
                "带花带酒忧还退，遇酒遇盐事可悲；鸟鹊鸣时分善恶，云渥指处说高低；\n" +
                "男抱女孩新燕喜，女人抱子叶熊罴；阳人抱着阳人看，必有争喧早晚期；\n" +
                "若是女人抱是女，断他奸巧惹官非；丝麻孝服应须见，跛足前行事有疑；\n" +
                "丹青画轴宜求祷，钟鼓弦音信必移；鱼雁必知来远信，脍腑当忧骨肉亏；\n" +
                "砚水干枯谋不顺，笔头脱落事无成；墨断定知田土散，纸破须防不正人；\n" +
                "犬吠一声防哭泣，鼠来又忌贼相侵；赤朱写字红光动，叶上书文有怨盟；\n" +
                "忽听鸡鸣真可喜，人惊梦觉事通灵；马嘶必有行人至，猫过须防毒害人；\n" +
                "船上不宜书火字，楼头宜忌有官刑；有时喜笑歌呼语，类聚占之课有灵。";
        // Added after "1301", so ids stay ascending in the list.
        list.add(sellatec_waiying);

        // Third entry, id "1303", index 2. Its title concerns whether news is true or false.
        CZDuanFaSubCategoryEntity sellatec_xiaoxizhenjia = new CZDuanFaSubCategoryEntity();
        sellatec_xiaoxizhenjia.c_id = "1303";
        sellatec_xiaoxizhenjia.title = "消息真假";
        sellatec_xiaoxizhenjia.c_parent_id = "13";
        // A single paragraph with no "\n", so it renders as one block of text.
        sellatec_xiaoxizhenjia.content = "测消息虚实以景门为用神，景门宫上乘媵蛇、玄武为假信，遇空亡为无消息，景门宫旺相、吉星或带三奇为消息真实。景门宫（有时也要参考时干宫）临庚+壬、丁+辛、壬+辛，也是假消息或道听途说的消息。";
        list.add(sellatec_xiaoxizhenjia);

        // Fourth entry, id "1304", index 3. Its title concerns whom to send for a task.
        CZDuanFaSubCategoryEntity sellatec_paishuiheshi = new CZDuanFaSubCategoryEntity();
        sellatec_paishuiheshi.c_id = "1304";
        sellatec_paishuiheshi.title = "派谁合适";
        sellatec_paishuiheshi.c_parent_id = "13";
        // Another single-paragraph content with no line breaks.
        sellatec_paishuiheshi.content = "测选谁去做某项工作最合适，要看开门所冲之宫的天盘奇仪，是何天干，则选该天干年命之人，也可选开门宫中的天盘年干之人去。";
        list.add(sellatec_paishuiheshi);

        // Fifth entry, id "1305", index 4. Its title concerns investigation work.
        CZDuanFaSubCategoryEntity sellatec_tiaoyangongzuo = new CZDuanFaSubCategoryEntity();
        sellatec_tiaoyangongzuo.c_id = "1305";
        sellatec_tiaoyangongzuo.title = "调研工作";
        sellatec_tiaoyangongzuo.c_parent_id = "13";
        // Two paragraphs joined by exactly one "\n": a general introduction, then the judging
        // rules.
        sellatec_tiaoyangongzuo.content = "商战调研是必不可少的手段，特别是对竞争对手的经营手段、商品质量、销售价格、商品销量及人员有关情况更应掌握，以做到知己知彼，有针对性地采取策略。\n" +
                "测调查以值符为我方、为派出机关，值使为调查人，庚为被调查单位、竞争对手。值符宫克庚宫、值使宫克庚宫或庚宫生值使宫，调查可以成功，反之则不成功。庚克值符，时干逢开门，消息败露。";
        list.add(sellatec_tiaoyangongzuo);

        // Sixth entry, id "1306", index 5. Its title concerns spreading news, and its content is
        // one paragraph.
        CZDuanFaSubCategoryEntity sellatec_sanbuxiaoxi = new CZDuanFaSubCategoryEntity();
        sellatec_sanbuxiaoxi.c_id = "1306";
        sellatec_sanbuxiaoxi.title = "散布消息";
        sellatec_sanbuxiaoxi.c_parent_id = "13";
        sellatec_sanbuxiaoxi.content = "商战中，有时为战胜对手可能需要散布有利我方而不利对方的消息，测散布消息以丙为我方，庚为对方，玄武为消息。丙宫克庚宫或庚宫生丙宫，消息可散布，反之不能散布。玄武如落旺地消息散布的范围广，落衰地散布面窄。";
        list.add(sellatec_sanbuxiaoxi);

        // Seventh entry, id "1307", index 6. Its title concerns entrusting a request to someone,
        // and its content is one paragraph with no line breaks.
        CZDuanFaSubCategoryEntity sellatec_qituosiren = new CZDuanFaSubCategoryEntity();
        sellatec_qituosiren.c_id = "1307";
        sellatec_qituosiren.title = "嘱托求人";
        sellatec_qituosiren.c_parent_id = "13";
        sellatec_qituosiren.content = "以天乙宫为求托之人（求测人），值符为所求之人，值使为受托之人。如值符生值使，其言必信；值符克值使，不信其言。值使克值符，彼必不悦；值符克值使而生天乙，虽践其言，不甚快利；值使生值符而克天乙，彼不肯尽力。必值使、值符俱生天乙，或俱克天乙（肯定不成事），所生其事方有济，有一不生亦不济，各以所落宫分定之。";
        list.add(sellatec_qituosiren);

        // Eighth entry, id "1308", index 7. Its title concerns redeeming property, and its content
        // is one unbroken paragraph.
        CZDuanFaSubCategoryEntity sellatec_zhanhuowuchan = new CZDuanFaSubCategoryEntity();
        sellatec_zhanhuowuchan.c_id = "1308";
        sellatec_zhanhuowuchan.title = "占赎物产";
        sellatec_zhanhuowuchan.c_parent_id = "13";
        sellatec_zhanhuowuchan.content = "以值符、天乙、值使论之。值符主动，天乙主静，值使为中人。如我向人回赎，我为值符，彼为天乙；若人向我回赎，彼为值符，我为天乙，再看生克旺相休囚决之。如值符生天乙及天乙生值符，定准赎回；值符克天乙，虽可赎，其中不美；天乙克值符，不准赎。如值使生两家，得；克两家，不得。若内有朱雀同宫，必有争竞；勾陈同同，定主经官。如人向我赎，我为天乙，彼值符，其生克旺相休囚同前论。如我为物主，望人来回赎，以生我则赎，克我则不赎。若不欲人来赎，克我为来赎，生我为不赎。";
        list.add(sellatec_zhanhuowuchan);

        // Ninth entry, id "1309", index 8. Its title concerns bidding for tenders.
        CZDuanFaSubCategoryEntity sellatec_yaoyaozhaobiao = new CZDuanFaSubCategoryEntity();
        sellatec_yaoyaozhaobiao.c_id = "1309";
        sellatec_yaoyaozhaobiao.title = "招投竞标";
        sellatec_yaoyaozhaobiao.c_parent_id = "13";
        // The numbered rules 1 to 6 each sit on their own line. They sit between an opening
        // paragraph and a closing one, giving eight lines separated by seven "\n". The numbering
        // is part of the text only.
        sellatec_yaoyaozhaobiao.content = "日干为预测人或投保者，时干为标，月干为竞争对手（有些资料讲：天蓬星亦代表竞争对手）。值使门为招标具体负责人。\n" +
                "1、时干落宫旺相，宫中有奇、吉格，生日干宫，表明能中标；\n" +
                "2、时干落宫旺相，宫中有奇、吉格，与日干同宫，表明能中标；\n" +
                "3、时干落宫旺相，宫中有奇、吉格，与日干比和，表明能中标；\n" +
                "4、日干落宫旺相，克时干宫，表明能中标；\n" +
                "5、时干落宫处死、墓、绝状态，逢空亡，宫中又无奇，是凶格，克日干宫，表明不能中标。\n" +
                "6、时干、日干宫中有死加壬，表明求事不成，表明不能中标。\n" +
                "招标中有无暗箱操作现象，要对奇门格局全盘分析，才能得出结论。预测中还要比较月干竞争对手的落宫状态，以及月干与时干之间的关系。又值使门代表招标具体负责人的情况，实际应用中还要比较值使门与日干、值使门与月干之间的关系。";
        // Entries are still added strictly in id order, so index 8 holds "1309".
        list.add(sellatec_yaoyaozhaobiao);

        // Tenth entry, id "1310", index 9. Its title concerns leasing and transfer.
        CZDuanFaSubCategoryEntity sellatec_chuzuzhuangrang = new CZDuanFaSubCategoryEntity();
        sellatec_chuzuzhuangrang.c_id = "1310";
        sellatec_chuzuzhuangrang.title = "出租转让";
        sellatec_chuzuzhuangrang.c_parent_id = "13";
        // Six paragraphs joined by five "\n". Each paragraph covers a separate case in the same
        // text, and none of them is split into its own entity.
        sellatec_chuzuzhuangrang.content = "转进商店（工厂）的预测等同于开店求财的预测。能否买成一般是看日干、时干的关系。原则上常说时干宫克日干宫买不成。但我们在分析问题时，并不能只简单的看宫与宫的生克，还要看格局的含义。比如日干宫逢辛+丁格局，主经商获利倍增，还主放开、放出、同意之意。时干主事体，临开门即使克日干，也表示收购之门敞开，事情能成。但有一点是可以肯定的，时干克日干，事情不很顺利。时干为出租方，日干为承租方。时干生日干，对方愿意出租。\n" +
                "测租房好否？可以值符为租房人，生门为房子。生门与值符比和、生门生值符大吉。\n" +
                "买或租下能否赚钱，要看甲子戊与生门的关系；开门与日干的关系；生门与日干的关系等来综合判定。成交价格，一般是看甲子戊的落宫情况。\n" +
                "转出商店（工厂）的预测。一般以日干为出租方（求测人），时干为承租方。在未有意向时（即还未有来谈判交易时），日时比和，出租商店能成。时干克日干，主货好转出，能租出去。时干生日干，货恋人，不好转出。时干的格局，反映了租房这件事的状况，时干状态差，难以出租成。值使门逢死门或临庚亦难出租成。又开门为商店，生助日干，主“店恋人”，出租亦迟。出租方要价一般是看生门，承租方的出价一般是看甲子戊。\n" +
                "如果是已经有了承租方，两者在谈判或交易之中时，出租方求测能否租赁或转让成功，则以日干为出租方，时干为承租方。日时比和，时干生日干能成交。可按交易的原则来判断。\n" +
                "还有一组用神关系供参考：以值符为出租方，值使门为承租方。值使临奇门吉格生值符或二者比和，可以转让出去。值符生值使或二者相克，则转让不出去。";
        // Index 9 now holds "1310". The remaining three entries fill indices 10 to 12.
        list.add(sellatec_chuzuzhuangrang);

        // Eleventh entry, id "1311", index 10. Its title concerns mediating a conflict, and its
        // content is one paragraph.
        CZDuanFaSubCategoryEntity sellatec_jiexiaoweidun = new CZDuanFaSubCategoryEntity();
        sellatec_jiexiaoweidun.c_id = "1311";
        sellatec_jiexiaoweidun.title = "调解矛盾";
        sellatec_jiexiaoweidun.c_parent_id = "13";
        sellatec_jiexiaoweidun.content = "以甲子戊为劝和之人，庚和丙为矛盾双方。如甲子戊生或克双方，可以劝和，否则不和。有一方克甲子戊落宫，也调解不成。庚和丙都生甲子戊则和解。";
        list.add(sellatec_jiexiaoweidun);

        // Twelfth entry, id "1312", index 11. Its title concerns negotiation.
        CZDuanFaSubCategoryEntity sellatec_tangpanyuce = new CZDuanFaSubCategoryEntity();
        sellatec_tangpanyuce.c_id = "1312";
        sellatec_tangpanyuce.title = "谈判预测";
        sellatec_tangpanyuce.c_parent_id = "13";
        // Two paragraphs separated by one "\n": the main rules first, then a second set of
        // markers.
        sellatec_tangpanyuce.content = "主要判断原则：日干为我方，时干为对方。日干克时干，我方能控制住对方。时干克日干，对方不利于我。日时比和，谈判比较顺利。时干生日干，谈判对我方有利。两宫相克也主谈判不成（特别是临凶星凶神凶门凶格）\n" +
                "又以庚和丙为矛盾双方，甲子戊为调解人，甲子戊如克庚丙，庚丙生甲子戊则和解，有一克甲子戊则不能和解。";
        // Index 11 now holds "1312".
        list.add(sellatec_tangpanyuce);

        // Thirteenth and last entry, id "1313", index 12. Its title concerns weather.
        CZDuanFaSubCategoryEntity sellatec_tianqizhan = new CZDuanFaSubCategoryEntity();
        sellatec_tianqizhan.c_id = "1313";
        sellatec_tianqizhan.title = "天气占";
        sellatec_tianqizhan.c_parent_id = "13";
        // Five paragraphs joined by four "\n", each covering a different group of markers. Like
        // the others, the text is stored as written.
        sellatec_tianqizhan.content = "以所测之日的天干所到之宫符号看天气，奇门中以九星代表天时，所以预测天气，以九星为主，兼看天干、八门、八神及其落宫状况。\n" +
                "一般以天英星为火神，主晴；以天辅星为风伯，主风；以天柱星为雨师，主雨；以天蓬星为水神，主雨；以天冲星为雷公，主雷电；冬季以天心、天柱星主雪。\n" +
                "同时以八门中的景门主晴，开、伤二门主雷，休门主云雨，生门主风，杜门主电，惊门主虹霓。十天干中，以甲、乙主风，丙、丁主火，戊，己主阴云，庚、辛主冰雪，壬、癸主雨水，壬为大雨，癸为小雨。\n" +
                "八神中，以值符为日、月，以九天主晴，九地主阴，六合主风和日丽，白虎主风，玄武主雨，太阴主阴云霜雪，腾蛇主闪电虹霓，等等。\n" +
                "天英星乘旺相，落三、四宫，或克日、时二干，主晴天。天辅星乘旺相，落离九宫，或克下落之宫，或克日、时二干，主风晴。天蓬星乘壬、癸二干，游于一(坎)三(震)七(兑)宫，或天柱星乘壬、癸二干，游于一三七宫，主雨；乘壬，主大雨；乘癸，主小雨；如果同时天英、天辅落宫天盘之干克地盘之干，必然风雨雷电交作。与值符近，则雨速，远则雨迟。天蓬、天柱乘壬癸二干游于坤二宫，主密云不雨。天蓬、天柱如果不乘壬癸水神，即使游于一三七宫，也不下雨。冬月，天心、天柱二星乘壬癸到乾、兑二宫，主雪。";
        // With this add the list reaches its full size of thirteen.
        list.add(sellatec_tianqizhan);

        // The caller receives the list itself, not a copy or an unmodifiable view. Changes the
        // caller makes affect only this call's result, because the next call builds a new list.
        return list;
    }
}
