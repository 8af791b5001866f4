// Stand-in OFX server for tests and trials, not a real institution; see the class comment and README.
package ofx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import net.sf.ofx4j.domain.data.RequestEnvelope;
import net.sf.ofx4j.domain.data.RequestMessageSet;
import net.sf.ofx4j.domain.data.ResponseEnvelope;
import net.sf.ofx4j.domain.data.ResponseMessageSet;
import net.sf.ofx4j.domain.data.common.Status;
import net.sf.ofx4j.domain.data.investment.accounts.ActivationStatus;
import net.sf.ofx4j.domain.data.investment.accounts.InvestmentAccountDetails;
import net.sf.ofx4j.domain.data.investment.accounts.InvestmentAccountInfo;
import net.sf.ofx4j.domain.data.investment.accounts.UnitedStatesAccountType;
import net.sf.ofx4j.domain.data.investment.positions.BasePosition;
import net.sf.ofx4j.domain.data.investment.positions.InvestmentPosition;
import net.sf.ofx4j.domain.data.investment.positions.InvestmentPositionList;
import net.sf.ofx4j.domain.data.investment.positions.StockPosition;
import net.sf.ofx4j.domain.data.investment.statements.InvestmentStatementRequestMessageSet;
import net.sf.ofx4j.domain.data.investment.statements.InvestmentStatementResponse;
import net.sf.ofx4j.domain.data.investment.statements.InvestmentStatementResponseMessageSet;
import net.sf.ofx4j.domain.data.investment.statements.InvestmentStatementResponseTransaction;
import net.sf.ofx4j.domain.data.profile.MessageSetInfoList;
import net.sf.ofx4j.domain.data.profile.ProfileRequestMessageSet;
import net.sf.ofx4j.domain.data.profile.ProfileResponse;
import net.sf.ofx4j.domain.data.profile.ProfileResponseMessageSet;
import net.sf.ofx4j.domain.data.profile.ProfileResponseTransaction;
import net.sf.ofx4j.domain.data.profile.SignonInfoList;
import net.sf.ofx4j.domain.data.seclist.SecurityId;
import net.sf.ofx4j.domain.data.signon.SignonRequest;
import net.sf.ofx4j.domain.data.signon.SignonRequestMessageSet;
import net.sf.ofx4j.domain.data.signon.SignonResponse;
import net.sf.ofx4j.domain.data.signon.SignonResponseMessageSet;
import net.sf.ofx4j.domain.data.signup.AccountInfoResponse;
import net.sf.ofx4j.domain.data.signup.AccountInfoResponseTransaction;
import net.sf.ofx4j.domain.data.signup.AccountProfile;
import net.sf.ofx4j.domain.data.signup.SignupRequestMessageSet;
import net.sf.ofx4j.domain.data.signup.SignupResponseMessageSet;
import net.sf.ofx4j.io.AggregateMarshaller;
import net.sf.ofx4j.io.AggregateUnmarshaller;
import net.sf.ofx4j.io.OFXWriter;
import net.sf.ofx4j.io.v1.OFXV1Writer;
import net.sf.ofx4j.server.OFXServer;

/**
 * STAND-IN, not a real institution: a small OFX server for tests and local runs of the OFX import
 * wizard. It answers profile, account-information and investment-statement requests (OFX 1, over
 * HTTP POST) for the users, passwords, accounts and holdings in stubs/ofx/ofx-data.txt, and refuses a
 * wrong user or password with OFX's sign-on error. ofx4j reads the requests and writes the answers.
 * Start from the project root: see README, "## Stand-ins".
 */
public class OfxStandIn implements OFXServer
{
    static final String DATA = "stubs/ofx/ofx-data.txt";

    private final List<String[]> records = new ArrayList<String[]>();

    OfxStandIn() throws IOException
    {
        for (String line : Files.readAllLines(Paths.get(DATA)))
        {
            if (!line.isBlank() && !line.startsWith("#"))
            {
                records.add(line.split("\\|"));
            }
        }
    }

    /**
     * Starts the server on the port (0 for any free one) of this machine; its URL is
     * http://localhost:PORT/ofx.
     */
    public static HttpServer start(int port) throws IOException
    {
        final OfxStandIn standIn = new OfxStandIn();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ofx", exchange -> standIn.handle(exchange));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException
    {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("OFX stand-in at http://localhost:" + server.getAddress().getPort() + "/ofx");
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        try
        {
            RequestEnvelope request = new AggregateUnmarshaller<RequestEnvelope>(RequestEnvelope.class).unmarshal(exchange.getRequestBody());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            OFXWriter writer = new OFXV1Writer(body);
            new AggregateMarshaller().marshal(getResponse(request), writer);
            writer.close();
            exchange.getResponseHeaders().set("Content-Type", "application/x-ofx");
            exchange.sendResponseHeaders(200, body.size());
            exchange.getResponseBody().write(body.toByteArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            exchange.sendResponseHeaders(400, -1);
        }
        finally
        {
            exchange.close();
        }
    }

    @Override
    public ResponseEnvelope getResponse(RequestEnvelope request)
    {
        SignonRequest signon = null;
        for (RequestMessageSet set : request.getMessageSets())
        {
            if (set instanceof SignonRequestMessageSet)
            {
                signon = ((SignonRequestMessageSet) set).getSignonRequest();
            }
        }
        boolean valid = signon != null && find("user", signon.getUserId(), signon.getPassword()) != null;

        SignonResponse signonResponse = new SignonResponse();
        signonResponse.setStatus(status(valid ? Status.KnownCode.SUCCESS : Status.KnownCode.SIGNON_INVALID));
        signonResponse.setTimestamp(new Date());
        SignonResponseMessageSet signonSet = new SignonResponseMessageSet();
        signonSet.setSignonResponse(signonResponse);

        ResponseEnvelope response = new ResponseEnvelope();
        response.setUID(request.getUID());
        response.setMessageSets(new TreeSet<ResponseMessageSet>(Collections.singleton(signonSet)));
        if (!valid)
        {
            return response;
        }
        for (RequestMessageSet set : request.getMessageSets())
        {
            if (set instanceof ProfileRequestMessageSet)
            {
                response.getMessageSets().add(profile(((ProfileRequestMessageSet) set).getProfileRequest().getUID()));
            }
            else if (set instanceof SignupRequestMessageSet)
            {
                response.getMessageSets().add(accounts(((SignupRequestMessageSet) set).getAccountInfoRequest().getUID(), signon.getUserId()));
            }
            else if (set instanceof InvestmentStatementRequestMessageSet)
            {
                InvestmentStatementRequestMessageSet statementSet = (InvestmentStatementRequestMessageSet) set;
                response.getMessageSets().add(statement(statementSet.getStatementRequest().getUID(), signon.getUserId(),
                    statementSet.getStatementRequest().getMessage().getAccount()));
            }
        }
        return response;
    }

    private ProfileResponseMessageSet profile(String uid)
    {
        String[] fi = find("institution");
        ProfileResponse profile = new ProfileResponse();
        profile.setFinancialInstitutionName(fi[1]);
        profile.setAddress1(fi[2]);
        profile.setCity(fi[3]);
        profile.setState(fi[4]);
        profile.setZip(fi[5]);
        profile.setCountry(fi[6]);
        profile.setCustomerServicePhone(fi[7]);
        profile.setSiteURL(fi[8]);
        profile.setTimestamp(new Date());
        // The profile lists no message sets and no sign-on realms; a real OFX profile response
        // describes the message sets and sign-on realms the institution supports.
        profile.setMessageSetList(new MessageSetInfoList());
        profile.setSignonInfoList(new SignonInfoList());
        ProfileResponseTransaction transaction = new ProfileResponseTransaction();
        transaction.setUID(uid);
        transaction.setStatus(status(Status.KnownCode.SUCCESS));
        transaction.setMessage(profile);
        ProfileResponseMessageSet set = new ProfileResponseMessageSet();
        set.setProfileResponse(transaction);
        return set;
    }

    private SignupResponseMessageSet accounts(String uid, String user)
    {
        List<AccountProfile> profiles = new ArrayList<AccountProfile>();
        for (String[] account : records)
        {
            if (account[0].equals("account") && account[1].equals(user))
            {
                InvestmentAccountDetails details = new InvestmentAccountDetails();
                details.setBrokerId(account[2]);
                details.setAccountNumber(account[3]);
                details.setAccountKey(account[4]);
                InvestmentAccountInfo info = new InvestmentAccountInfo();
                info.setInvestmentAccount(details);
                info.setInvestmentAccountType(account[5]);
                // Every account is given as a normal, active US account without checking, whatever
                // the data holds; a real institution reports each account's own settings.
                info.setUnitedStatesAccountType(UnitedStatesAccountType.NORMAL.name());
                info.setSupportsChecking(false);
                info.setActivationStatus(ActivationStatus.ACTIVE.name());
                AccountProfile profile = new AccountProfile();
                profile.setDescription(account[7]);
                profile.setInvestmentSpecifics(info);
                profiles.add(profile);
            }
        }
        AccountInfoResponse accounts = new AccountInfoResponse();
        accounts.setLastUpdated(new Date());
        accounts.setAccounts(profiles);
        AccountInfoResponseTransaction transaction = new AccountInfoResponseTransaction();
        transaction.setUID(uid);
        transaction.setStatus(status(Status.KnownCode.SUCCESS));
        transaction.setMessage(accounts);
        SignupResponseMessageSet set = new SignupResponseMessageSet();
        set.setAccountInfoResponse(transaction);
        return set;
    }

    private InvestmentStatementResponseMessageSet statement(String uid, String user, InvestmentAccountDetails details)
    {
        InvestmentStatementResponseTransaction transaction = new InvestmentStatementResponseTransaction();
        transaction.setUID(uid);
        String[] account = find("account", user, details.getBrokerId(), details.getAccountNumber());
        if (account == null)
        {
            transaction.setStatus(status(Status.KnownCode.ACCOUNT_NOT_FOUND));
        }
        else
        {
            // The statement carries positions only, with no transaction list or balances, and
            // ignores the requested date range and include-transactions flag; a real OFX server
            // returns transactions when they are requested.
            List<BasePosition> positions = new ArrayList<BasePosition>();
            for (String[] holding : records)
            {
                if (holding[0].equals("holding") && holding[1].equals(account[3]))
                {
                    SecurityId security = new SecurityId();
                    security.setUniqueId(holding[2]);
                    security.setUniqueIdType("TICKER");
                    InvestmentPosition position = new InvestmentPosition();
                    position.setSecurityId(security);
                    // Every position is put in the CASH sub-account as LONG and priced now; a real
                    // server reports each position's actual sub-account, type and price date.
                    position.setHeldInAccount("CASH");
                    position.setPositionType("LONG");
                    position.setUnits(Double.valueOf(holding[3]));
                    position.setUnitPrice(Double.valueOf(holding[4]));
                    position.setMarketValue(Double.parseDouble(holding[3]) * Double.parseDouble(holding[4]));
                    position.setMarketValueDate(new Date());
                    StockPosition stock = new StockPosition();
                    stock.setInvestmentPosition(position);
                    positions.add(stock);
                }
            }
            InvestmentPositionList positionList = new InvestmentPositionList();
            positionList.setPositions(positions);
            InvestmentStatementResponse statement = new InvestmentStatementResponse();
            statement.setDateOfStatement(new Date());
            statement.setCurrencyCode(account[6]);
            statement.setAccount(details);
            statement.setPositionList(positionList);
            transaction.setStatus(status(Status.KnownCode.SUCCESS));
            transaction.setMessage(statement);
        }
        InvestmentStatementResponseMessageSet set = new InvestmentStatementResponseMessageSet();
        set.setStatementResponse(transaction);
        return set;
    }

    /**
     * The first record of the kind whose next fields are the given values.
     */
    private String[] find(String kind, String... values)
    {
        for (String[] record : records)
        {
            if (record[0].equals(kind) && record.length > values.length)
            {
                boolean match = true;
                for (int i = 0; i < values.length; i++)
                {
                    match &= record[i + 1].equals(values[i]);
                }
                if (match)
                {
                    return record;
                }
            }
        }
        return null;
    }

    private static Status status(Status.KnownCode code)
    {
        Status status = new Status();
        status.setCode(code);
        status.setSeverity(code.getDefaultSeverity());
        return status;
    }
}
