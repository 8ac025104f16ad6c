/*
 * Turns known term strings into text from the app's string resources and passes any other string
 * through unchanged. A static table maps each term to a resource id passed to Context.getString.
 * The table is filled once when the class is initialised and is only read afterwards, by
 * resolveTerm.
 */
package app.text2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and is final, so it is used without creating an instance.
 */
public final class TermResolver {

    /**
     * Keys are full term strings matched exactly. Values go straight to Context.getString, so each
     * one must be a string resource id present in the built app, or getString throws
     * Resources.NotFoundException.
     */
    private static final Map<String, Integer> TERM_RES_ID = new HashMap<>();

    static {
        // The static block runs once during class initialisation, which completes before
        // resolveTerm can read the map. If a key is put twice, only the later id is kept, because
        // HashMap.put replaces the earlier value.
        TERM_RES_ID.put("\u4e03\u6740", 2131756110);
        TERM_RES_ID.put("\u4f01\u4e1a", 2131756034);
        TERM_RES_ID.put("\u4f24\u5b98", 2131756109);
        TERM_RES_ID.put("\u4e91\u9041", 2131756030);
        TERM_RES_ID.put("\u4f11\u95e8", 2131756130);
        TERM_RES_ID.put("\u4f24\u95e8", 2131756074);
        TERM_RES_ID.put("\u504f\u8d22", 2131756117);
        TERM_RES_ID.put("\u516b\u95e8", 2131756011);
        TERM_RES_ID.put("\u52ab\u8d22", 2131756081);
        TERM_RES_ID.put("\u52fe\u9648", 2131756065);
        TERM_RES_ID.put("\u592a\u9634", 2131756150);
        TERM_RES_ID.put("\u5b50\u5b59", 2131756112);
        TERM_RES_ID.put("\u59bb\u8d22", 2131756168);
        TERM_RES_ID.put("\u5b98\u8fd0", 2131756111);
        TERM_RES_ID.put("\u5f00\u95e8", 2131756114);
        TERM_RES_ID.put("\u60ca\u95e8", 2131756052);
        TERM_RES_ID.put("\u666f\u95e8", 2131756165);
        TERM_RES_ID.put("\u675c\u95e8", 2131756016);
        TERM_RES_ID.put("\u6982\u8bba", 2131756148);
        TERM_RES_ID.put("\u6b22\u6021", 2131756082);
        TERM_RES_ID.put("\u6b63\u8d22", 2131756119);
        TERM_RES_ID.put("\u6b7b\u95e8", 2131756041);
        TERM_RES_ID.put("\u751f\u95e8", 2131756090);
        TERM_RES_ID.put("\u7f51\u604b", 2131756113);
        TERM_RES_ID.put("\u817e\u86c7", 2131756136);
        TERM_RES_ID.put("\u8d35\u4eba", 2131756107);
        TERM_RES_ID.put("\u95e8\u8feb", 2131756058);
        TERM_RES_ID.put("\u9752\u9f99", 2131756066);
        TERM_RES_ID.put("\u98ce\u9041", 2131756169);
        TERM_RES_ID.put("\u9f99\u9041", 2131756046);

        // This block holds keys of three escaped characters. The previous block holds
        // two-character keys and the next one holds four-character keys. Length has no effect on
        // lookup, which always compares the whole string.
        TERM_RES_ID.put("\u4e01\u9634\u706b", 2131756045);
        TERM_RES_ID.put("\u4e11\u9634\u571f", 2131756028);
        TERM_RES_ID.put("\u4e19\u9633\u706b", 2131756014);
        TERM_RES_ID.put("\u4e59\u9634\u6728", 2131756185);
        TERM_RES_ID.put("\u4ea5\u9634\u6c34", 2131756069);
        TERM_RES_ID.put("\u4f20\u9001\u7533", 2131756159);
        TERM_RES_ID.put("\u4ece\u9b41\u9149", 2131756036);
        TERM_RES_ID.put("\u5348\u9633\u706b", 2131756175);
        TERM_RES_ID.put("\u536f\u9634\u6728", 2131756096);
        TERM_RES_ID.put("\u5730\u56db\u6237", 2131756049);
        TERM_RES_ID.put("\u5730\u6708\u5c06", 2131756048);
        TERM_RES_ID.put("\u5730\u79c1\u95e8", 2131756050);
        TERM_RES_ID.put("\u5929\u4e09\u95e8", 2131756073);
        TERM_RES_ID.put("\u592a\u51b2\u536f", 2131756149);
        TERM_RES_ID.put("\u5929\u51b2\u661f", 2131756153);
        TERM_RES_ID.put("\u5916\u5e94\u5f55", 2131756115);
        TERM_RES_ID.put("\u5929\u6708\u5c06", 2131756072);
        TERM_RES_ID.put("\u5929\u6c14\u5360", 2131756166);
        TERM_RES_ID.put("\u58ec\u9633\u6c34", 2131756128);
        TERM_RES_ID.put("\u5929\u8f85\u661f", 2131756154);
        TERM_RES_ID.put("\u5929\u9a6c\u65b9", 2131756156);
        TERM_RES_ID.put("\u5b50\u9633\u6c34", 2131756200);
        TERM_RES_ID.put("\u5bc5\u9633\u6728", 2131756195);
        TERM_RES_ID.put("\u5df1\u9634\u571f", 2131756078);
        TERM_RES_ID.put("\u5df3\u9634\u706b", 2131756143);
        TERM_RES_ID.put("\u5e9a\u9633\u91d1", 2131756064);
        TERM_RES_ID.put("\u620a\u9633\u571f", 2131756173);
        TERM_RES_ID.put("\u620c\u9633\u571f", 2131756179);
        TERM_RES_ID.put("\u65ad\u5e94\u671f", 2131756157);
        TERM_RES_ID.put("\u672a\u9634\u571f", 2131756167);
        TERM_RES_ID.put("\u6742\u9879\u5360", 2131756162);
        TERM_RES_ID.put("\u7532\u9633\u6728", 2131756080);
        TERM_RES_ID.put("\u7533\u9633\u91d1", 2131756139);
        TERM_RES_ID.put("\u7678\u9634\u6c34", 2131756068);
        TERM_RES_ID.put("\u80dc\u5149\u5348", 2131756140);
        TERM_RES_ID.put("\u8bba\u65fa\u8870", 2131756007);
        TERM_RES_ID.put("\u8f9b\u9634\u91d1", 2131756177);
        TERM_RES_ID.put("\u8fb0\u9633\u571f", 2131756025);
        TERM_RES_ID.put("\u9149\u9634\u91d1", 2131756196);
        TERM_RES_ID.put("\u95e8\u53d7\u5236", 2131756131);
        TERM_RES_ID.put("\u98de\u5e72\u683c", 2131756054);

        // Four-character keys are matched as whole strings, so a term containing only two of these
        // characters does not resolve through a longer key and has to be in the map on its own.
        TERM_RES_ID.put("\u4e2d\u4ecb\u6c42\u8d22", 2131756017);
        TERM_RES_ID.put("\u4e1a\u52a1\u8c08\u5224", 2131756104);
        TERM_RES_ID.put("\u4e09\u5947\u8d35\u4eba", 2131756087);
        TERM_RES_ID.put("\u4e94\u4e0d\u9047\u65f6", 2131756174);
        TERM_RES_ID.put("\u4e7e\u5366\u9633\u91d1", 2131756125);
        TERM_RES_ID.put("\u4e5d\u5bab\u9634\u5b85", 2131756189);
        TERM_RES_ID.put("\u4f01\u4e1a\u7ecf\u8425", 2131756032);
        TERM_RES_ID.put("\u4f01\u4e1a\u9884\u6d4b", 2131756033);
        TERM_RES_ID.put("\u4e70\u623f\u4e70\u5730", 2131756020);
        TERM_RES_ID.put("\u4e5d\u661f\u9634\u5b85", 2131756190);
        TERM_RES_ID.put("\u4e09\u8bc8\u4e94\u5047", 2131756152);
        TERM_RES_ID.put("\u4f55\u65f6\u604b\u7231", 2131756095);
        TERM_RES_ID.put("\u4e70\u8d27\u6c42\u8d22", 2131756120);
        TERM_RES_ID.put("\u516d\u4eb2\u5341\u795e", 2131756092);
        TERM_RES_ID.put("\u516d\u4eea\u51fb\u5211", 2131756093);
        TERM_RES_ID.put("\u5173\u4e8e\u53e4\u7c4d", 2131756008);
        TERM_RES_ID.put("\u516d\u4eb2\u8d22\u5b98", 2131756091);
        TERM_RES_ID.put("\u5151\u5366\u9634\u91d1", 2131756047);
        TERM_RES_ID.put("\u516b\u5366\u4eba\u4f53", 2131756067);
        TERM_RES_ID.put("\u516d\u58ec\u6708\u5c06", 2131756198);
        TERM_RES_ID.put("\u516d\u58ec\u795e\u5c06", 2131756137);
        TERM_RES_ID.put("\u51fa\u56fd\u9884\u6d4b", 2131756005);
        TERM_RES_ID.put("\u516b\u795e\u9633\u5b85", 2131756042);
        TERM_RES_ID.put("\u516b\u795e\u9634\u5b85", 2131756043);
        TERM_RES_ID.put("\u5341\u4e8c\u957f\u751f", 2131756024);
        TERM_RES_ID.put("\u51fa\u79df\u8f6c\u8ba9", 2131756086);
        TERM_RES_ID.put("\u516b\u95e8\u5065\u5eb7", 2131756056);
        TERM_RES_ID.put("\u516b\u95e8\u514b\u5e94", 2131756012);
        TERM_RES_ID.put("\u5341\u5e72\u4eba\u4f53", 2131756145);
        TERM_RES_ID.put("\u5341\u5e72\u514b\u5e94", 2131756142);
        TERM_RES_ID.put("\u516b\u95e8\u9633\u5b85", 2131756060);
        TERM_RES_ID.put("\u516b\u95e8\u9634\u5b85", 2131756061);
        TERM_RES_ID.put("\u5341\u5e72\u9633\u5b85", 2131756146);
        TERM_RES_ID.put("\u51fa\u884c\u51fa\u56fd", 2131756160);
        TERM_RES_ID.put("\u51fa\u884c\u9884\u6d4b", 2131756161);
        TERM_RES_ID.put("\u5356\u623f\u5356\u5730", 2131756135);
        TERM_RES_ID.put("\u5408\u4f5c\u6c42\u8d22", 2131756037);
        TERM_RES_ID.put("\u5341\u795e\u5e94\u7528", 2131756151);
        TERM_RES_ID.put("\u5546\u4e1a\u5546\u6218", 2131756035);
        TERM_RES_ID.put("\u5356\u8d27\u6c42\u8d22", 2131756134);
        TERM_RES_ID.put("\u5360\u8d4e\u7269\u4ea7", 2131756127);
        TERM_RES_ID.put("\u547d\u8fd0\u5c40\u65ad", 2131756015);
        TERM_RES_ID.put("\u5631\u6258\u6c42\u4eba", 2131756129);
        TERM_RES_ID.put("\u574e\u5366\u9633\u6c34", 2131756084);
        TERM_RES_ID.put("\u5764\u5366\u9634\u571f", 2131756085);
        TERM_RES_ID.put("\u5730\u652f\u5173\u7cfb", 2131756044);
        TERM_RES_ID.put("\u5947\u4eea\u76f8\u5408", 2131756124);
        TERM_RES_ID.put("\u5929\u5e72\u5173\u7cfb", 2131756155);
        TERM_RES_ID.put("\u5929\u663e\u65f6\u683c", 2131756176);
        TERM_RES_ID.put("\u5947\u6e38\u7984\u4f4d", 2131756121);
        TERM_RES_ID.put("\u5931\u7269\u5931\u4eba", 2131756103);
        TERM_RES_ID.put("\u5931\u7269\u5bfb\u4eba", 2131756133);
        TERM_RES_ID.put("\u5a5a\u604b\u6982\u8981", 2131756099);
        TERM_RES_ID.put("\u5a5a\u604b\u9884\u6d4b", 2131756098);
        TERM_RES_ID.put("\u5929\u8f85\u5409\u65f6", 2131756055);
        TERM_RES_ID.put("\u5929\u8fd0\u660c\u6c14", 2131756023);
        TERM_RES_ID.put("\u5947\u95e8\u51f6\u683c", 2131756178);
        TERM_RES_ID.put("\u5947\u95e8\u5409\u683c", 2131756079);
        TERM_RES_ID.put("\u5947\u95e8\u5730\u652f", 2131756122);
        TERM_RES_ID.put("\u5947\u95e8\u5929\u5e72", 2131756123);
        TERM_RES_ID.put("\u5947\u95e8\u6570\u5b57", 2131756108);
        TERM_RES_ID.put("\u5b98\u53f8\u8bc9\u8bbc", 2131756088);
        TERM_RES_ID.put("\u5ba1\u6279\u7533\u62a5", 2131756132);
        TERM_RES_ID.put("\u5b98\u707e\u5211\u4e8b", 2131756039);
        TERM_RES_ID.put("\u5de5\u4f5c\u4e8b\u4e1a", 2131756170);
        TERM_RES_ID.put("\u5de5\u4f5c\u53d8\u52a8", 2131756171);
        TERM_RES_ID.put("\u5de5\u4f5c\u60c5\u51b5", 2131756172);
        TERM_RES_ID.put("\u5dfd\u5366\u9634\u6728", 2131756180);
        TERM_RES_ID.put("\u5e94\u671f\u65ad\u6cd5", 2131756040);
        TERM_RES_ID.put("\u5f00\u5e97\u529e\u5382", 2131756106);
        TERM_RES_ID.put("\u5e94\u8058\u6210\u8d25", 2131756010);
        TERM_RES_ID.put("\u604b\u7231\u5a5a\u59fb", 2131756097);
        TERM_RES_ID.put("\u62db\u6295\u7ade\u6807", 2131756013);
        TERM_RES_ID.put("\u6295\u8d44\u623f\u4ea7", 2131756126);
        TERM_RES_ID.put("\u6295\u8d44\u6c42\u8d22", 2131756077);
        TERM_RES_ID.put("\u65ad\u5c40\u7eb2\u8981", 2131756083);
        TERM_RES_ID.put("\u65f6\u5e72\u5165\u5893", 2131756141);
        TERM_RES_ID.put("\u653e\u8d37\u501f\u8d37", 2131756094);
        TERM_RES_ID.put("\u6742\u9879\u5360\u9a8c", 2131756163);
        TERM_RES_ID.put("\u6c42\u5b66\u8003\u8bd5", 2131756147);
        TERM_RES_ID.put("\u6d88\u606f\u771f\u5047", 2131756102);
        TERM_RES_ID.put("\u6d4b\u75c5\u6982\u8981", 2131756075);
        TERM_RES_ID.put("\u6d3e\u8c01\u5408\u9002", 2131756027);
        TERM_RES_ID.put("\u7389\u5973\u5b88\u95e8", 2131756197);
        TERM_RES_ID.put("\u751f\u610f\u8d22\u8fd0", 2131756018);
        TERM_RES_ID.put("\u751f\u610f\u8d44\u8d22", 2131756019);
        TERM_RES_ID.put("\u75be\u75c5\u8eab\u4f53", 2131756071);
        TERM_RES_ID.put("\u79bb\u5366\u9634\u706b", 2131756089);
        TERM_RES_ID.put("\u7a7a\u624b\u6c42\u8d22", 2131756051);
        TERM_RES_ID.put("\u795e\u95e8\u7ec4\u5408", 2131756138);
        TERM_RES_ID.put("\u7b26\u661f\u9633\u5b85", 2131756144);
        TERM_RES_ID.put("\u7b3c\u7edf\u6d4b\u8d22", 2131756063);
        TERM_RES_ID.put("\u8003\u516c\u52a1\u5458", 2131756029);
        TERM_RES_ID.put("\u804c\u79f0\u664b\u5347", 2131756118);
        TERM_RES_ID.put("\u826e\u5366\u9633\u571f", 2131756062);
        TERM_RES_ID.put("\u8ba8\u503a\u6536\u8d26", 2131756031);
        TERM_RES_ID.put("\u8c08\u5224\u9884\u6d4b", 2131756105);
        TERM_RES_ID.put("\u8bf4\u5a92\u6210\u8d25", 2131756100);
        TERM_RES_ID.put("\u8c03\u7814\u5de5\u4f5c", 2131756076);
        TERM_RES_ID.put("\u8c03\u89e3\u77db\u76fe", 2131756101);
        TERM_RES_ID.put("\u8d38\u6613\u6c42\u8d22", 2131756158);
        TERM_RES_ID.put("\u8fc7\u53bb\u672a\u6765", 2131756116);
        TERM_RES_ID.put("\u9009\u62e9\u804c\u4e1a", 2131756026);
        TERM_RES_ID.put("\u8ffd\u6c42\u6210\u8d25", 2131756038);
        TERM_RES_ID.put("\u901a\u7528\u5206\u7c7b", 2131756021);
        TERM_RES_ID.put("\u8f66\u8f86\u4e22\u5931", 2131756164);
        TERM_RES_ID.put("\u95e8\u5bab\u548c\u4e49", 2131756070);
        TERM_RES_ID.put("\u95e8\u5e72\u514b\u5e94", 2131756057);
        TERM_RES_ID.put("\u9633\u5b85\u4f4f\u5b85", 2131756183);
        TERM_RES_ID.put("\u9633\u5b85\u53e4\u5360", 2131756009);
        TERM_RES_ID.put("\u9634\u5b85\u5893\u5730", 2131756188);
        TERM_RES_ID.put("\u9633\u5b85\u6982\u8981", 2131756184);
        TERM_RES_ID.put("\u9634\u5b85\u6982\u8981", 2131756191);
        TERM_RES_ID.put("\u9633\u5b85\u9884\u6d4b", 2131756182);
        TERM_RES_ID.put("\u9633\u5b85\u98ce\u6c34", 2131756181);
        TERM_RES_ID.put("\u9634\u5b85\u9884\u6d4b", 2131756187);
        TERM_RES_ID.put("\u9634\u5b85\u98ce\u6c34", 2131756186);
        TERM_RES_ID.put("\u95e8\u661f\u8f6c\u6362", 2131756059);
        TERM_RES_ID.put("\u9707\u5366\u9633\u6728", 2131756199);
        TERM_RES_ID.put("\u9634\u9633\u4e94\u884c", 2131756194);
        TERM_RES_ID.put("\u9634\u9633\u6982\u5ff5", 2131756192);
        TERM_RES_ID.put("\u9634\u9633\u89c4\u5f8b", 2131756193);
        TERM_RES_ID.put("\u98de\u76d8\u4e5d\u795e", 2131756053);
        TERM_RES_ID.put("\u98de\u76d8\u4e2d\u95e8", 2131756022);
        // After this last put the table is complete; resolveTerm never adds entries, so a new term
        // needs a new put here and a matching string resource.
        TERM_RES_ID.put("\u9ad8\u7ea7\u79d8\u65ad", 2131756006);
    }

    /**
     * Resolves in three steps: null gives an empty string, a mapped term gives its resource text,
     * and anything else comes back as passed. With "abc" the map lookup misses and "abc" is
     * returned unchanged.
     */
    public static String resolveTerm(Context ctx, String term) {
        // The null check comes first because HashMap.get would accept null and simply miss, and
        // returning null from here is avoided.
        if (term==null) return "";
        // There is no trimming or other normalisation, so a term with an extra leading or trailing
        // space misses the map and is returned as given.
        Integer resId = TERM_RES_ID.get(term);
        // ctx is only used on this branch, so a null context fails only for terms that are in the
        // map. The returned text follows the device's current locale resources.
        if (resId != null) return ctx.getString(resId);
        // Unmapped terms fall back to themselves, so callers always get displayable text and never
        // null for non-null input.
        return term;
    }
}
